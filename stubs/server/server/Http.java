/*
 * Stand-in backend (shared part): a small HTTP server on the JDK's HttpServer for the apps' stand-in
 * servers (SeveralmediaServer, FenviniaServer). Routes with {path} variables; query, form, JSON and
 * multipart bodies; JSON answers through Gson; files it stores are served back under /files/.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class Http {

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** An answer with its own status, type and bytes (for anything that is not JSON). */
    public static class Raw {
        final int status;
        final String type;
        final byte[] body;

        public Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> vars = new LinkedHashMap<>();
        public JsonObject json = new JsonObject();

        /** A value from the path, the query, a form or multipart field, or the JSON body, in that order. */
        public String param(String name) {
            if (vars.containsKey(name)) return vars.get(name);
            if (params.containsKey(name)) return params.get(name);
            JsonElement e = json.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int intParam(String name, int def) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String header(String name) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                if (h.getKey().equalsIgnoreCase(name)) return h.getValue();
            }
            return null;
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.replaceAll("^/+", "").split("/");
            this.handler = handler;
        }

        boolean matches(Request r, String[] path) {
            if (!method.equals("*") && !method.equals(r.method)) return false;
            if (path.length != parts.length) return false;
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return false;
            }
            r.vars.putAll(vars);
            return true;
        }
    }

    public final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    private final String name;
    private HttpServer server;
    private int port;

    public Http(String name) {
        this.name = name;
    }

    public Http get(String pattern, Handler h) {
        routes.add(new Route("GET", pattern, h));
        return this;
    }

    public Http post(String pattern, Handler h) {
        routes.add(new Route("POST", pattern, h));
        return this;
    }

    /** Keeps bytes and answers the URL they are served at. */
    public String store(String fileName, byte[] bytes) {
        String key = System.nanoTime() + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        stored.put(key, bytes);
        return baseUrl() + "files/" + key;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Prints a line on the server's console (e.g. an SMS code a person must type). */
    public void console(String line) {
        System.out.println("[" + name + "] " + line);
        System.out.flush();
    }

    public Http start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = server.getAddress().getPort();
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, name + "-http");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        console("listening on " + baseUrl());
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** A data file of stubs/server/data, read from the class path. */
    public static String resource(String name) throws IOException {
        try (InputStream in = Http.class.getResourceAsStream("/data/" + name)) {
            if (in == null) throw new IOException("no data file " + name);
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Object answer;
        int status = 200;
        try {
            Request r = parse(ex);
            String[] path = r.path.split("/");
            if (path.length == 2 && path[0].equals("files") && stored.containsKey(path[1])) {
                answer = new Raw(200, "application/octet-stream", stored.get(path[1]));
            } else {
                answer = null;
                for (Route route : routes) {
                    if (route.matches(r, path)) {
                        answer = route.handler.handle(r);
                        break;
                    }
                    r.vars.clear();
                }
                if (answer == null) {
                    status = 404;
                    answer = new Raw(404, "text/plain", ("no route " + r.method + " " + r.path).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            console("error: " + e);
            answer = new Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        Raw raw = answer instanceof Raw ? (Raw) answer
                : new Raw(status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.body);
        }
    }

    private static Request parse(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k, v.get(0)));
        decodeForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = r.header("Content-Type") == null ? "" : r.header("Content-Type");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("application/json") && body.length > 0) {
            JsonElement e = JsonParser.parseReader(new InputStreamReader(new java.io.ByteArrayInputStream(body), StandardCharsets.UTF_8));
            if (e.isJsonObject()) r.json = e.getAsJsonObject();
        } else if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        }
        return r;
    }

    private static void decodeForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Splits a multipart body: fields go to params, file parts (those with a filename) to files. */
    private static void multipart(byte[] body, String boundary, Request r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) r.files.put(name.group(1), bytes);
            else r.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
