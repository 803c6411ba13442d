/*
 * Stand-in for the app's backend, directions service and payment page: the HTTP plumbing they share
 * (one request read off com.sun.net.httpserver, its query, JSON, form and multipart body, and the
 * response written back). Not part of the app; runs and tests start it on loopback.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartReader;
import okio.BufferedSource;
import okio.Okio;

/**
 * Wraps one com.sun.net.httpserver exchange for the stub handlers: Request reads the whole body up
 * front and parses it as JSON or multipart only on first use, param looks in the query first and
 * then in the body by content type, and write sends a Response with no body for HEAD or an empty
 * payload.
 */
final class Http {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Http() {
    }

    /** One uploaded part of a multipart/form-data body. */
    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** What a handler reads of a request. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final com.sun.net.httpserver.Headers headers;
        final byte[] body;
        final String contentType;
        private JsonObject json;
        private List<Part> parts;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod().toUpperCase();
            path = exchange.getRequestURI().getRawPath();
            query = parseForm(exchange.getRequestURI().getRawQuery());
            headers = exchange.getRequestHeaders();
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            String type = headers.getFirst("Content-Type");
            contentType = type == null ? "" : type;
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        boolean isJson() {
            return contentType.toLowerCase().startsWith("application/json");
        }

        boolean isMultipart() {
            return contentType.toLowerCase().startsWith("multipart/");
        }

        /** The JSON body as an object; an empty object when the body is not JSON. */
        JsonObject json() {
            if (json == null) {
                json = new JsonObject();
                if (body.length > 0 && isJson()) {
                    JsonElement parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    if (parsed.isJsonObject()) json = parsed.getAsJsonObject();
                }
            }
            return json;
        }

        /** The parts of a multipart body, in the order sent; empty for other bodies. */
        List<Part> parts() throws IOException {
            if (parts == null) {
                parts = new ArrayList<>();
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
                if (isMultipart() && m.find()) {
                    BufferedSource source = Okio.buffer(Okio.source(new ByteArrayInputStream(body)));
                    try (MultipartReader reader = new MultipartReader(source, m.group(1))) {
                        MultipartReader.Part part;
                        while ((part = reader.nextPart()) != null) {
                            String disposition = part.headers().get("Content-Disposition");
                            String type = part.headers().get("Content-Type");
                            byte[] bytes = part.body().readByteArray();
                            parts.add(new Part(attribute(disposition, "name"), attribute(disposition, "filename"), type, bytes));
                        }
                    }
                }
            }
            return parts;
        }

        /** A field from the query, else from a JSON or url-encoded or multipart text body. */
        String param(String name) throws IOException {
            String value = query.get(name);
            if (value != null) return value;
            if (isJson()) {
                JsonElement e = json().get(name);
                return e == null || e.isJsonNull() ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
            }
            if (isMultipart()) {
                for (Part p : parts()) if (name.equals(p.name) && p.fileName == null) return p.text();
                return null;
            }
            if (contentType.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                return parseForm(new String(body, StandardCharsets.UTF_8)).get(name);
            }
            return null;
        }
    }

    /** What a handler answers. */
    static final class Response {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Response json(int status, Object body) {
            return new Response(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Response html(int status, String html) {
            return new Response(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Response redirect(String location) {
            Response r = new Response(302, "text/html; charset=utf-8", ("<a href=\"" + location + "\">" + location + "</a>").getBytes(StandardCharsets.UTF_8));
            r.headers.put("Location", location);
            return r;
        }
    }

    static void write(HttpExchange exchange, Response response) throws IOException {
        for (Map.Entry<String, String> h : response.headers.entrySet()) exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        exchange.sendResponseHeaders(response.status, head || response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) out.write(response.body);
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.put(key, value);
        }
        return map;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String attribute(String header, String name) {
        if (header == null) return null;
        Matcher m = Pattern.compile("(?:^|;)\\s*" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }
}
