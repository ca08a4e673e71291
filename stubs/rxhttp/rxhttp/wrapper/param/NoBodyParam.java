/* Stand-in for RxHttp (rxhttp.wrapper.param): only what the app calls. */
package rxhttp.wrapper.param;

import okhttp3.RequestBody;

/**
 * A GET request; its parameters go in the query.
 */
public class NoBodyParam extends Param {

    public NoBodyParam(String url) {
        super(url, "GET");
    }

    public NoBodyParam add(String key, Object value) {
        addQuery(key, value);
        return this;
    }

    @Override
    protected RequestBody buildRequestBody() {
        return null;
    }
}
