package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * A stand-in for the app's server, which can't be had here: one HTTP server on 127.0.0.1 (the JDK's
 * com.sun.net.httpserver), doing the work from the state it keeps in memory. It answers one request
 * at a time, in the order they arrive, on one worker thread. Every answer under /api/ is the
 * server's envelope {ret, errCode, errMsg, data}; an error carries one of the codes that
 * Factory.decodeRspCode maps. The areas (accounts, devices, band, lamp…) add their routes and keep
 * their own state; a request that carries a login token in the "token" header acts for its account.
 * What the server would mail is printed to its log and kept in {@link #mails()}.
 *
 * The app reaches it through the system property aipower.api.url, which {@link #start()} sets.
 */
public class Backend {
    /** A route's work: returns the envelope's data (null for none), or throws {@link ApiError}. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** A failure answered as the envelope {ret: 0, errCode: code}. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One mail the server would send. */
    public static class Mail {
        public final String to;
        public final String subject;
        public final String body;

        Mail(String to, String subject, String body) {
            this.to = to;
            this.subject = subject;
            this.body = body;
        }
    }

    private static Backend running;

    public final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Object> areas = new HashMap<>();
    private final List<Mail> mails = Collections.synchronizedList(new ArrayList<>());

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newSingleThreadExecutor());
        server.createContext("/", this::serve);
        server.start();
    }

    /**
     * Starts the stand-in once (later calls return the running one with its state cleared) and
     * points the app at it.
     */
    public static synchronized Backend start() {
        try {
            if (running == null) running = new Backend();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        running.reset();
        System.setProperty("aipower.api.url", running.baseUrl());
        System.setProperty("aipower.oss.url", running.url(""));
        return running;
    }

    /** The running stand-in. */
    public static synchronized Backend get() {
        return running;
    }

    public String baseUrl() {
        return url("/api/");
    }

    /** An address on this server, for the pages and files it serves itself. */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Forgets every account, device and record. */
    public synchronized void reset() {
        areas.clear();
        mails.clear();
        routes.clear();
        // Each area adds its routes here.
        Accounts.install(this);
        Devices.install(this);
        Lamps.install(this);
        Storage.install(this);
        App.install(this);
        BandRecords.install(this);
        BandSettings.install(this);
    }

    /**
     * Adds a route: "GET smart-user/user/v1/info/get" (API paths, under /api/) or "GET /page" (others);
     * a trailing * matches any rest of the path.
     */
    public void route(String methodAndPath, Route route) {
        routes.put(methodAndPath, route);
    }

    /** An area's state object, created on first use after each reset. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T area(Class<T> type) {
        return (T) areas.computeIfAbsent(type.getName(), k -> {
            try {
                return type.getConstructor(Backend.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public void mail(String to, String subject, String body) {
        System.out.println("[backend] mail to " + to + ": " + subject + "\n" + body);
        mails.add(new Mail(to, subject, body));
    }

    public List<Mail> mails() {
        return new ArrayList<>(mails);
    }

    /** The newest mail to this address, or null. */
    public Mail lastMailTo(String to) {
        List<Mail> all = mails();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).to.equalsIgnoreCase(to)) return all.get(i);
        }
        return null;
    }

    /** A picture this server serves (a model's, a dial's): one solid circle in this colour, as PNG. */
    static byte[] picture(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillOval(8, 8, 80, 80);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(this, exchange);
        String path = request.path.startsWith("/api/") ? request.path.substring(5) : request.path;
        Route route = routes.get(request.method + " " + path);
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String key = entry.getKey();
            if (route == null && key.endsWith("*") && (request.method + " " + path).startsWith(key.substring(0, key.length() - 1))) {
                route = entry.getValue();
            }
        }
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (route == null) {
            status = 404;
            body = ("no route " + request.method + " " + request.path).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        } else if (!request.path.startsWith("/api/")) {
            try {
                Object page = route.handle(request);
                if (page instanceof byte[]) {
                    body = (byte[]) page;
                    type = body.length > 3 && body[1] == 'P' && body[2] == 'N' ? "image/png" : "application/octet-stream";
                } else {
                    body = String.valueOf(page).getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                }
            } catch (Exception e) {
                status = 400;
                body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            }
        } else {
            JsonObject envelope = new JsonObject();
            try {
                Object data;
                synchronized (this) {
                    data = route.handle(request);
                }
                envelope.addProperty("ret", 1);
                envelope.add("data", gson.toJsonTree(data));
            } catch (ApiError e) {
                envelope.addProperty("ret", 0);
                envelope.addProperty("errCode", String.valueOf(e.code));
                envelope.addProperty("errMsg", e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                envelope.addProperty("ret", 0);
                envelope.addProperty("errCode", "10000");
                envelope.addProperty("errMsg", String.valueOf(e));
            }
            body = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request, as the routes read it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final byte[] body;
        private final Backend backend;
        private final HttpExchange exchange;

        Request(Backend backend, HttpExchange exchange) throws IOException {
            this.backend = backend;
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            // A path that starts with "//" (OSS's, to an object on an IP endpoint) parses as an authority.
            String authority = exchange.getRequestURI().getAuthority();
            path = (authority == null ? "" : "//" + authority) + exchange.getRequestURI().getPath();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The query parameter, or ApiError 10000 when it is missing. */
        public String param(String name) throws ApiError {
            String value = query.get(name);
            if (value == null) throw new ApiError(10000, "missing " + name);
            return value;
        }

        /** One page ({"listData": …}) of these rows, as currentPage (from 1) and pageSize ask. */
        public <T> Map<String, List<T>> page(List<T> all) throws ApiError {
            int size = Integer.parseInt(param("pageSize"));
            int from = Math.min(all.size(), Math.max(0, Integer.parseInt(param("currentPage")) - 1) * size);
            return Collections.singletonMap("listData", all.subList(from, Math.min(all.size(), from + size)));
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The JSON body as the given type. */
        public <T> T json(Class<T> type) {
            return backend.gson.fromJson(text(), type);
        }

        public JsonObject jsonObject() {
            return JsonParser.parseString(text()).getAsJsonObject();
        }

        public String contentType() {
            return header("Content-Type");
        }

        /** The content of the multipart/form-data part of this name, or null. */
        public byte[] part(String name) {
            String type = contentType();
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) return null;
            String boundary = "--" + type.substring(at + 9).replace("\"", "");
            // ISO-8859-1 keeps one char per byte, so offsets in the text are offsets in the body.
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (int start = all.indexOf(boundary); start >= 0; ) {
                int next = all.indexOf("\r\n" + boundary, start + boundary.length());
                int content = all.indexOf("\r\n\r\n", start);
                if (next < 0 || content < 0 || content > next) return null;
                if (all.substring(start, content).contains("name=\"" + name + "\"")) {
                    return java.util.Arrays.copyOfRange(body, content + 4, next);
                }
                start = next + 2;
            }
            return null;
        }
    }
}
