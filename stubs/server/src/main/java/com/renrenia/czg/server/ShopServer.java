/*
 * Stand-in for the shop's back end, which can't be had: a small working replacement on the JDK's HTTP server.
 * Both URL sets (ApiUrls for customers, MerchantApiUrls for merchants) live under one base, http://127.0.0.1:<port>/api.
 * Every answer is the envelope the app's callbacks parse: {"code":"0000","msg":..,"data":..}, or another code
 * and msg for a refusal; HTTP 401 when a call that needs a login has no valid token. State is kept in memory,
 * the catalogue comes from seed.json. Each area adds its endpoints in its own class, registered below.
 */
package com.renrenia.czg.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopServer {

    public static final String OK = "0000";
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** An endpoint: returns the envelope's data (null for none), a file's bytes, or throws Refusal. */
    public interface Handler {
        Object handle(Call call);
    }

    /** A refusal: answered as {"code":code,"msg":msg}, or with the HTTP status when code is a number below 600. */
    public static class Refusal extends RuntimeException {
        public final String code;

        public Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer with no data whose envelope carries this msg in place of "success". */
    public static class Message {
        final String msg;

        public Message(String msg) {
            this.msg = msg;
        }
    }

    /** One request: method, path variables, query and form parameters, body, headers. */
    public static class Call {
        public final String method;
        public final Map<String, String> vars = new HashMap<>();
        public final Map<String, String> params = new HashMap<>();
        public final String body;
        public final HttpExchange exchange;

        Call(HttpExchange exchange, String body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.body = body;
            parseQuery(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(body, params);
            }
        }

        public String var(String name) {
            return vars.get(name);
        }

        /** A query or form parameter, else a field of a JSON object body. */
        public String param(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            JsonObject json = json();
            return json != null && json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
        }

        /** The body as a JSON object, or null when it is not one. */
        public JsonObject json() {
            try {
                JsonElement e = new JsonParser().parse(body);
                return e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                return null;
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        /** Matches with path variables written {name}; literal parts outrank variables. */
        int match(String method, String[] path, Map<String, String> vars) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return -1;
            }
            int score = 0;
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (parts[i].equals(path[i])) {
                    score++;
                } else {
                    return -1;
                }
            }
            return score;
        }
    }

    public final JsonObject seed;
    public Accounts accounts;
    public Catalogue catalogue;
    public Carts carts;
    public Addresses addresses;
    public Orders orders;
    public AfterSales afterSales;
    public Messages messages;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    public ShopServer(int port) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api", this::serve);
        register();
    }

    /** Each area's endpoints. */
    private void register() {
        new Accounts(this);
        new Users(this);
        new Dictionaries(this);
        new Catalogue(this);
        new Carts(this);
        new Addresses(this);
        new Orders(this);
        new AfterSales(this);
        new Payments(this);
        new Favorites(this);
        new Evaluations(this);
        new Messages(this);
        new Merchant(this);
        new Home(this);
        new Search(this);
    }

    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    public ShopServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api".length()).replaceAll("/+$", "");
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        Call call = new Call(exchange, body);
        String[] parts = path.split("/");
        Route best = null;
        int bestScore = -1;
        for (Route route : routes) {
            Map<String, String> vars = new HashMap<>();
            int score = route.match(call.method, parts, vars);
            if (score > bestScore) {
                best = route;
                bestScore = score;
                call.vars.clear();
                call.vars.putAll(vars);
            }
        }
        int status = 200;
        JsonObject envelope = new JsonObject();
        String type = "application/json; charset=utf-8";
        byte[] out = null;
        try {
            if (best == null) {
                throw new Refusal("404", "no such endpoint: " + call.method + " " + path);
            }
            Object data;
            synchronized (this) {
                data = best.handler.handle(call);
            }
            if (data instanceof byte[]) {
                out = (byte[]) data;
                type = "application/octet-stream";
            } else {
                envelope.addProperty("code", OK);
                envelope.addProperty("msg", data instanceof Message ? ((Message) data).msg : "success");
                envelope.add("data", data instanceof Message ? null : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            }
        } catch (Refusal refusal) {
            if (refusal.code.matches("[1-5]\\d\\d")) {
                status = Integer.parseInt(refusal.code);
            }
            envelope.addProperty("code", refusal.code);
            envelope.addProperty("msg", refusal.getMessage());
        }
        if (out == null) {
            out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A copy of a JSON object (Gson 2.8's deepCopy is not public). */
    public static JsonObject copy(JsonObject object) {
        return new JsonParser().parse(object.toString()).getAsJsonObject();
    }

    static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the stand-in alone: java -cp ... com.renrenia.czg.server.ShopServer [port] */
    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("stand-in back end on http://127.0.0.1:" + server.port() + "/api");
    }
}
