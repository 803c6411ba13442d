/*
 * Starts and stops the stand-ins of the servers the app talks to: the backend API (api/), the
 * directions service (directions/), the payment page (payments/) and uploaded or seeded images
 * (media/) on one HTTP port, and the Echo socket server on another, both on 127.0.0.1 at the ports
 * of the app's settings (src/main/res/values/settings.xml: api_base_url, socket_host).
 * start() and stop() may be called any number of times; runs and tests share one instance.
 */
package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServers {

    public static final String HOST = "127.0.0.1";
    /** Where a stopper of the running servers is kept, so that servers started by another class loader
     * (Robolectric makes one per sandbox) give their ports up before these start. */
    private static final String RUNNING_KEY = "stubs.server.StandInServers.stop";
    private static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());

    private static StandInServers instance;

    private final HttpServer http;
    private final ExecutorService executor;
    private final Backend backend;
    private final Payments payments;
    private final Directions directions = new Directions();
    private final SocketServer socket;

    private StandInServers(int httpPort, int socketPort, String seed) throws IOException {
        String base = "http://" + HOST + ":" + httpPort + "/";
        payments = new Payments(base);
        backend = new Backend(base, seed, payments);
        socket = new SocketServer(HOST, socketPort, backend::isToken);
        backend.attachSocket(socket);
        http = HttpServer.create(new InetSocketAddress(HOST, httpPort), 50);
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stand-in-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", exchange -> {
            Http.Response response;
            try {
                Http.Request request = new Http.Request(exchange);
                String path = request.path;
                log("http: " + request.method + " " + exchange.getRequestURI());
                if (path.startsWith("/api/")) {
                    response = backend.handle(request, path.substring("/api/".length()).replaceAll("/+$", ""));
                } else if (path.startsWith("/directions/")) {
                    response = directions.handle(request);
                } else if (path.startsWith("/payments/")) {
                    response = payments.handle(request);
                } else if (path.startsWith("/media/")) {
                    response = backend.media(path);
                } else {
                    response = Http.Response.html(404, "<html><body>Not found</body></html>");
                }
            } catch (RuntimeException e) {
                log("http: failed " + e);
                response = Http.Response.json(500, java.util.Map.of("code", 500, "status", "fail", "message", String.valueOf(e)));
            }
            Http.write(exchange, response);
        });
    }

    /** Starts the servers unless they run already; returns them. */
    public static synchronized StandInServers start() {
        if (instance != null) return instance;
        Object other = System.getProperties().get(RUNNING_KEY);
        if (other instanceof Runnable) ((Runnable) other).run();
        try {
            int[] ports = ports();
            StandInServers s = new StandInServers(ports[0], ports[1], seed());
            s.http.start();
            s.socket.start();
            instance = s;
            Runnable stopper = StandInServers::stop;
            System.getProperties().put(RUNNING_KEY, stopper);
            log("started: http://" + HOST + ":" + ports[0] + "/ (api/, directions/, payments/, media/), socket.io http://" + HOST + ":" + ports[1]);
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in servers could not start: " + e, e);
        }
    }

    /** Stops the servers if they run. */
    public static synchronized void stop() {
        if (instance == null) return;
        StandInServers s = instance;
        instance = null;
        s.socket.stop();
        s.http.stop(0);
        s.executor.shutdownNow();
        Object running = System.getProperties().get(RUNNING_KEY);
        if (running != null && running.getClass().getClassLoader() == StandInServers.class.getClassLoader()) {
            System.getProperties().remove(RUNNING_KEY);
        }
        log("stopped");
    }

    /** The running servers (started if need be). */
    public static StandInServers get() {
        return start();
    }

    public static Backend backend() {
        return start().backend;
    }

    public static Payments payments() {
        return start().payments;
    }

    public static SocketServer sockets() {
        return start().socket;
    }

    /** What the stand-ins logged since the class was loaded (codes, orders, socket events...). */
    public static List<String> logLines() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    static void log(String line) {
        LOG.add(line);
        System.out.println("[stand-in] " + line);
    }

    /** Ports of api_base_url and socket_host in the app's settings; 8765 and 8766 when none is found. */
    static int[] ports() {
        int[] ports = {8765, 8766};
        Path settings = locate("src/main/res/values/settings.xml");
        if (settings == null) return ports;
        try {
            String xml = new String(Files.readAllBytes(settings), StandardCharsets.UTF_8);
            Integer api = port(xml, "api_base_url");
            Integer socket = port(xml, "socket_host");
            if (api != null) ports[0] = api;
            if (socket != null) ports[1] = socket;
        } catch (IOException ignored) {
            // keep the defaults
        }
        return ports;
    }

    private static Integer port(String xml, String name) {
        Matcher m = Pattern.compile("<string\\s+name=\"" + name + "\"[^>]*>([^<]+)</string>").matcher(xml);
        if (!m.find()) return null;
        int port = URI.create(m.group(1).trim()).getPort();
        return port > 0 ? port : null;
    }

    /** The seed data: the system property stubs.server.seed, else seed.json beside these sources. */
    static String seed() throws IOException {
        String property = System.getProperty("stubs.server.seed");
        Path file = property != null ? Paths.get(property) : locate("stubs/server/seed.json");
        if (file != null && Files.isRegularFile(file)) return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        try (InputStream in = StandInServers.class.getResourceAsStream("/stubs/server/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        throw new IOException("seed.json not found (set -Dstubs.server.seed=PATH)");
    }

    /** A file of the project, looked up from the working folder and its parents. */
    private static Path locate(String relative) {
        Path dir = Paths.get("").toAbsolutePath();
        for (int i = 0; i < 4 && dir != null; i++, dir = dir.getParent()) {
            Path p = dir.resolve(relative);
            if (Files.isRegularFile(p)) return p;
        }
        return null;
    }

    /** Runs the stand-ins until the process is ended. */
    public static void main(String[] args) throws InterruptedException {
        start();
        Runtime.getRuntime().addShutdownHook(new Thread(StandInServers::stop));
        Thread.currentThread().join();
    }
}
