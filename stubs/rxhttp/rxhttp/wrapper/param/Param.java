/* Stand-in for RxHttp (rxhttp.wrapper.param): only what the app calls. */
package rxhttp.wrapper.param;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request: its url (relative or absolute, with {name} placeholders), method, headers and
 * query. A null query value is sent as an empty value.
 */
public abstract class Param {
    private final String url;
    private final String method;
    private final Headers.Builder headers = new Headers.Builder();
    private final List<String[]> queries = new ArrayList<>();
    private final Map<String, String> paths = new LinkedHashMap<>();

    protected Param(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Param addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    public Param addQuery(String key, Object value) {
        queries.add(new String[]{key, value == null ? "" : String.valueOf(value)});
        return this;
    }

    /**
     * Fills the {name} placeholder of the url with the value, encoded as one path segment.
     */
    public Param addPath(String name, Object value) {
        try {
            paths.put(name, URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** The body sent with the request, or null for a request without one. */
    protected abstract RequestBody buildRequestBody();

    /**
     * Builds the request. A url that does not start with http:// or https:// is joined to domain.
     */
    public Request buildRequest(String domain) {
        if (url == null) {
            throw new IllegalArgumentException("url is null");
        }
        String fullUrl = url;
        for (Map.Entry<String, String> path : paths.entrySet()) {
            fullUrl = fullUrl.replace("{" + path.getKey() + "}", path.getValue());
        }
        fullUrl = joinDomain(domain, fullUrl);
        HttpUrl httpUrl = HttpUrl.parse(fullUrl);
        if (httpUrl == null) {
            throw new IllegalArgumentException("not an http(s) url: " + fullUrl);
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        for (String[] query : queries) {
            urlBuilder.addQueryParameter(query[0], query[1]);
        }
        return new Request.Builder()
                .url(urlBuilder.build())
                .headers(headers.build())
                .method(method, buildRequestBody())
                .build();
    }

    private static String joinDomain(String domain, String url) {
        String lower = url.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://") || domain == null || domain.isEmpty()) {
            return url;
        }
        String head = domain.endsWith("/") ? domain.substring(0, domain.length() - 1) : domain;
        String tail = url.startsWith("/") ? url.substring(1) : url;
        return head + "/" + tail;
    }
}
