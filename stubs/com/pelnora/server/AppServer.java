/*
 * Stands in for the app's backend, which can't be had: a small HTTP server on the JDK's
 * com.sun.net.httpserver with its state in memory. Every route answers the envelope
 * {"error":int,"message":str,"data":...} computed from the requests it has seen.
 * The app reaches it through its own setting (ServerUrls.saveUrl / the preference
 * KEY_PRE_SET_URL_KEY). Run it alone with: java com.pelnora.server.AppServer [port].
 */
package com.pelnora.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class AppServer {

    /** The route classes of every feature, in one place; each server has its own, so it starts empty. */
    private final Routes[] features = {
            new CoreRoutes(),
            new StartRoutes(),
            new AccountRoutes(),
            new PpSdkRoutes(),
            new MessageRoutes(),
            new IdentityRoutes(),
            new InfoRoutes(),
            new MoveCarRoutes(),
            new TripRoutes(),
            new TrafficRoutes(),
            new GovRoutes(),
            new LostRoutes(),
            new SafetyRoutes(),
    };

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = strip(pattern).split("/");
            this.handler = handler;
        }

        boolean matches(String method, String[] path, Map<String, String> params) {
            if (!this.method.equals("*") && !this.method.equalsIgnoreCase(method)) {
                return false;
            }
            if (path.length != segments.length) {
                return false;
            }
            for (int i = 0; i < path.length; i++) {
                String seg = segments[i];
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    params.put(seg.substring(1, seg.length() - 1), path[i]);
                } else if (!seg.equals(path[i])) {
                    params.clear();
                    return false;
                }
            }
            return true;
        }
    }

    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final Users users = new Users();
    private final Tasks tasks = new Tasks();
    private final Signing signing = new Signing();
    private HttpServer http;

    public AppServer() {
        for (Routes feature : features) {
            feature.register(this);
        }
    }

    /** Starts on the port (0 = a free one) of the loopback address; returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return http.getAddress().getPort();
    }

    /** The base URL the app is pointed at; ends with "/". */
    public String baseUrl() {
        InetSocketAddress address = http.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** Adds a route; the pattern's "{name}" segments become path parameters. */
    public void route(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h));
    }

    public Users users() {
        return users;
    }

    public Tasks tasks() {
        return tasks;
    }

    public Signing signing() {
        return signing;
    }

    /** The routes of one feature class (one instance serves every server). */
    <T extends Routes> T feature(Class<T> type) {
        for (Routes feature : features) {
            if (type.isInstance(feature)) {
                return type.cast(feature);
            }
        }
        return null;
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** A time as the beans carry it, in the pattern given. */
    static String time(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** The time now in seconds. */
    static long seconds() {
        return System.currentTimeMillis() / 1000;
    }

    /** One page: up to count items from the index from. */
    static <T> List<T> slice(List<T> list, int from, int count) {
        int start = Math.min(list.size(), Math.max(0, from));
        return list.subList(start, Math.max(start, Math.min(list.size(), start + count)));
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = strip(exchange.getRequestURI().getPath());
            byte[] body = readAll(exchange.getRequestBody());
            Request request = new Request(this, exchange.getRequestMethod(), path,
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), body);
            Route route = find(exchange.getRequestMethod(), path, request);
            if (route == null) {
                write(exchange, 404, envelope(404, "no route: " + exchange.getRequestMethod() + " " + path, null, null));
                return;
            }
            Object result;
            try {
                result = route.handler.handle(request);
            } catch (ApiError e) {
                write(exchange, 200, envelope(e.code, e.getMessage(), e.data, e.extra));
                return;
            }
            if (result instanceof Raw) {
                Raw raw = (Raw) result;
                exchange.getResponseHeaders().set("Content-Type", raw.contentType);
                exchange.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(raw.bytes);
                }
                return;
            }
            write(exchange, 200, envelope(0, "ok", result, null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            write(exchange, 500, envelope(500, String.valueOf(e), null, null));
        } finally {
            exchange.close();
        }
    }

    private Route find(String method, String path, Request request) {
        String[] segments = path.split("/");
        for (Route route : routes) {
            if (route.matches(method, segments, request.pathParams)) {
                return route;
            }
        }
        return null;
    }

    private static String envelope(int error, String message, Object data, Map<String, Object> extra) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("error", error);
        map.put("message", message);
        if (data != null) {
            map.put("data", data);
        }
        if (extra != null) {
            map.putAll(extra);
        }
        return GSON.toJson(map);
    }

    private static void write(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String strip(String path) {
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }

    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8110);
        System.out.println("AppServer at " + server.baseUrl());
    }
}
