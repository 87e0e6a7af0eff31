// Stand-in for the app's backend, for tests and runs on this machine.
// HTTP server on 127.0.0.1: form actions under /index.php/App/<Path>, the H5 login hop, placeholder /h5/ pages and /h5/img/
// pictures, /download/ packages and WeChat's two sign-in GETs under /sns/ (WeChat.java).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public class StubServer {
    public static final int DEFAULT_PORT = 8087;
    public static final String DEFAULT_SEED = "stubs/server/data";
    private static final String APP_PREFIX = "/index.php/App/";
    private static final String LOGIN_HOP = "/index.php/UserM/AppLogin/index";
    private static final String WX_TOKEN = "/sns/oauth2/access_token";
    private static final String WX_USERINFO = "/sns/userinfo";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static StubServer shared;

    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final Registry registry = new Registry();
    private final AuctionSocket auctionSocket;

    private StubServer(int port, State state) throws IOException {
        this.state = state;
        BaseApp.register(registry);
        Home.register(registry);
        Account.register(registry);
        Search.register(registry);
        Shop.register(registry);
        Pay.register(registry);
        LiveRoom.register(registry);
        Auction.register(registry);
        Anchor.register(registry);
        News.register(registry);
        Share.register(registry);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        // The live auction socket listens beside it, on the next port (R.string.auction_socket).
        auctionSocket = new AuctionSocket(port == 0 ? 0 : port + 1, state, baseUrl());
        auctionSocket.start();
        auctionSocket.awaitStarted();
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the default seed (system property stub.seed, else DEFAULT_SEED). */
    public static StubServer start(int port) {
        return start(port, defaultSeed());
    }

    public static StubServer start(int port, Path seed) {
        try {
            return new StubServer(port, State.load(seed));
        } catch (IOException e) {
            throw new UncheckedIOException("stub server: cannot start on port " + port + " with seed " + seed, e);
        }
    }

    /** Starts once per JVM and returns that same instance afterwards (until it is stopped). */
    public static synchronized StubServer ensureStarted(int port) {
        if (shared == null) {
            shared = start(port);
        } else if (port != 0 && port != shared.port()) {
            throw new IllegalStateException("stub server already running on port " + shared.port());
        }
        return shared;
    }

    public void stop() {
        synchronized (StubServer.class) {
            if (shared == this) {
                shared = null;
            }
        }
        http.stop(0);
        pool.shutdownNow();
        try {
            auctionSocket.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/" — the app's base URL (R.string.IP) for this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public State state() {
        return state;
    }

    /** For adding actions beyond the built-in controllers. */
    public Registry registry() {
        return registry;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path seed = args.length > 1 ? Paths.get(args[1]) : defaultSeed();
        StubServer s = start(port, seed);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.err.println("stub server: listening on " + s.baseUrl() + " (seed " + seed + ")");
        // The HttpServer dispatcher thread is not a daemon, so the JVM keeps running.
    }

    private static Path defaultSeed() {
        return Paths.get(System.getProperty("stub.seed", DEFAULT_SEED));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(APP_PREFIX)) {
                handleAction(ex, path.substring(APP_PREFIX.length()));
            } else if (path.equals(LOGIN_HOP) && "GET".equals(ex.getRequestMethod())) {
                handleLoginHop(ex);
            } else if (path.startsWith("/h5/img/") && path.matches(".*\\.(png|jpe?g)") && "GET".equals(ex.getRequestMethod())) {
                handleImage(ex, path);
            } else if (path.startsWith("/h5/") && "GET".equals(ex.getRequestMethod())) {
                handleH5(ex, path.substring(4));
            } else if (path.startsWith("/download/") && "GET".equals(ex.getRequestMethod())) {
                handleDownload(ex, path.substring("/download/".length()));
            } else if ((path.equals(WX_TOKEN) || path.equals(WX_USERINFO)) && "GET".equals(ex.getRequestMethod())) {
                handleWeChat(ex, path);
            } else {
                log(ex, path);
                send(ex, 404, "text/plain; charset=utf-8", "not found: " + path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", "stub server error: " + e);
        } finally {
            ex.close();
        }
    }

    private void handleAction(HttpExchange ex, String ctl) throws IOException {
        while (ctl.endsWith("/")) {
            ctl = ctl.substring(0, ctl.length() - 1);
        }
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.toLowerCase().startsWith("multipart/form-data")) {
            Forms.parseMultipart(ct, body, fields, files);
        } else {
            Forms.parseUrlEncoded(new String(body, StandardCharsets.UTF_8), fields);
        }
        String action = fields.get("action");
        log(ex, APP_PREFIX + ctl + " action=" + action);

        JsonObject reply = new JsonObject();
        Action a = registry.find(ctl, action);
        if (a == null) {
            fail(reply, "unknown action " + ctl + "/" + action);
        } else {
            try {
                Object data;
                // One action at a time, so actions may read and change state.root() freely.
                Request request = new Request(ctl, fields, files, state, hostBase(ex));
                synchronized (state) {
                    data = a.handle(request);
                }
                reply.addProperty("code", "1");
                reply.addProperty("msg", request.msg);
                reply.add("data", data == null ? JsonNull.INSTANCE
                        : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            } catch (Fail f) {
                fail(reply, f.getMessage());
            }
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply));
    }

    private static void fail(JsonObject reply, String msg) {
        reply.addProperty("code", "0");
        reply.addProperty("msg", msg);
        reply.add("data", JsonNull.INSTANCE);
    }

    /** Web login bridge: no session kept, just redirect to jumpurl. */
    private void handleLoginHop(HttpExchange ex) throws IOException {
        Map<String, String> q = Forms.parseQuery(ex.getRequestURI().getRawQuery());
        log(ex, LOGIN_HOP + " action=" + q.get("action"));
        String jump = q.get("jumpurl");
        if (jump == null || jump.isEmpty()) {
            send(ex, 400, "text/plain; charset=utf-8", "missing jumpurl");
            return;
        }
        ex.getResponseHeaders().set("Location", jump);
        ex.sendResponseHeaders(302, -1);
    }

    private void handleH5(HttpExchange ex, String name) throws IOException {
        log(ex, "/h5/" + name);
        String n = name.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        send(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + n
                + "</title></head><body><h1>" + n + "</h1><p>Stand-in page.</p></body></html>");
    }

    /** A placeholder picture for an image file the data names: one solid square, its colour spread from the file's name. */
    private void handleImage(HttpExchange ex, String path) throws IOException {
        log(ex, path);
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(((path.hashCode() * 0x9E3779B9) >>> 16) / 65536f, 0.6f, 0.85f));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        boolean png = path.endsWith(".png");
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(image, png ? "png" : "jpg", b);
        ex.getResponseHeaders().set("Content-Type", png ? "image/png" : "image/jpeg");
        ex.sendResponseHeaders(200, b.size());
        try (OutputStream out = ex.getResponseBody()) {
            b.writeTo(out);
        }
    }

    /** The package files App/getVersion points at (Share.download); 404 for an unknown name. */
    private void handleDownload(HttpExchange ex, String name) throws IOException {
        log(ex, "/download/" + name);
        byte[] b;
        synchronized (state) {
            b = Share.download(state, name);
        }
        if (b == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found: /download/" + name);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    /** WeChat's answer (WeChat.java) to the access-token or user-info GET, from its query. */
    private void handleWeChat(HttpExchange ex, String path) throws IOException {
        log(ex, path);
        Request req = new Request(path, Forms.parseQuery(ex.getRequestURI().getRawQuery()), Map.of(), state, hostBase(ex));
        JsonObject answer;
        synchronized (state) {
            answer = path.equals(WX_TOKEN) ? WeChat.accessToken(req) : WeChat.userInfo(req);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer));
    }

    /** "http://<Host header>", or this server's loopback address when the header is missing. */
    private String hostBase(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host);
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private static void log(HttpExchange ex, String what) {
        System.err.println("stub: " + ex.getRequestMethod() + " " + what);
    }
}
