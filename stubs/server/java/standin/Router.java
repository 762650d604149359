/*
 * Part of the stand-in server (see StandInServer): dispatches each request to the route whose method
 * and path pattern match, and writes the route's JSON answer.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers each HTTP exchange by trying the routes in the order add registered them, and the first
 * whose method matches and whose pattern matches the whole path wins; with none, the answer is a
 * 404 NOT_FOUND error. The URL-decoded path segments become the request's params. Header names are
 * lowercased, keeping each header's first value. An empty body becomes null, a form-urlencoded one
 * a JSON string, and any other is parsed as JSON. Handlers run one at a time under the router's
 * lock, and a RuntimeException from one becomes a 500 carrying the exception's text. Every answer
 * is sent as JSON, and an empty body is sent with no length.
 */
final class Router implements HttpHandler {

    interface Handler {
        Response handle(Request request);
    }

    static final class Request {
        final String method;
        final String path;
        final List<String> pathParams;
        final Map<String, String> query;
        final Map<String, String> headers;
        final JsonElement body;
        /** The address the request came from, such as 127.0.0.1. */
        final String remoteAddress;

        Request(String method, String path, List<String> pathParams, Map<String, String> query,
                Map<String, String> headers, JsonElement body, String remoteAddress) {
            this.method = method;
            this.path = path;
            this.pathParams = pathParams;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.remoteAddress = remoteAddress;
        }

        String param(int index) {
            return pathParams.get(index);
        }

        String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    static final class Response {
        final int status;
        final JsonElement body;
        /** Extra answer headers as name and value pairs; a name may repeat (Set-Cookie). */
        final List<String[]> headers = new ArrayList<>();

        Response(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        static Response ok(JsonElement body) {
            return new Response(200, body);
        }

        /** A success without a body. */
        static Response noContent() {
            return new Response(204, null);
        }

        static Response error(int status, String code, String message) {
            return error(status, code, message, null);
        }

        /** An error body as the app's ErrorResponse reads it: code, message and, when given, label. */
        static Response error(int status, String code, String message, String label) {
            JsonObject error = new JsonObject();
            error.addProperty("code", code);
            error.addProperty("message", message);
            if (label != null) {
                error.addProperty("label", label);
            }
            return new Response(status, error);
        }

        Response header(String name, String value) {
            headers.add(new String[]{name, value});
            return this;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** Requests received and not yet answered, and requests received in all, over every server started. */
    static final AtomicInteger IN_FLIGHT = new AtomicInteger();
    static final AtomicLong RECEIVED = new AtomicLong();

    /** Adds a route; each {name} in the path template matches one path segment. */
    void add(String method, String template, Handler handler) {
        String regex = template.replaceAll("\\{[^/]+?}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        IN_FLIGHT.incrementAndGet();
        RECEIVED.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            IN_FLIGHT.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Response response = Response.error(404, "NOT_FOUND", "No route for " + path);
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(path);
            if (route.method.equals(exchange.getRequestMethod()) && matcher.matches()) {
                List<String> params = new ArrayList<>();
                for (int i = 1; i <= matcher.groupCount(); i++) {
                    params.add(URLDecoder.decode(matcher.group(i), StandardCharsets.UTF_8));
                }
                Map<String, String> headers = new HashMap<>();
                exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonElement body = text.isEmpty() ? null
                        : String.valueOf(headers.get("content-type")).startsWith("application/x-www-form-urlencoded")
                        ? new com.google.gson.JsonPrimitive(text) : JsonParser.parseString(text);
                synchronized (this) {
                    try {
                        response = route.handler.handle(new Request(exchange.getRequestMethod(), path, params,
                                query(exchange.getRequestURI().getRawQuery()), headers, body,
                                exchange.getRemoteAddress().getAddress().getHostAddress()));
                    } catch (RuntimeException e) {
                        response = Response.error(500, "SERVER_ERROR", String.valueOf(e));
                    }
                }
                break;
            }
        }
        byte[] bytes = response.body == null ? new byte[0] : response.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        for (String[] header : response.headers) {
            exchange.getResponseHeaders().add(header[0], header[1]);
        }
        exchange.sendResponseHeaders(response.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int split = pair.indexOf('=');
                String name = split < 0 ? pair : pair.substring(0, split);
                String value = split < 0 ? "" : pair.substring(split + 1);
                query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
