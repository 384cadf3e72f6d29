// Stand-in for the app's feed and privacy hosts (vendor.example, apps.example, moreapps.example,
// catalog.example): a local HTTP proxy that serves files from stubs/feeds/<host>/<path>.
package example.feeds;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FeedServer {
    /** Set once the server runs; shared by every class loader in the JVM (Robolectric has several). */
    public static final String PORT_PROPERTY = "example.feeds.port";
    private FeedServer() {
    }

    /**
     * Starts the server once per JVM, points http.proxyHost / http.proxyPort at it and returns its
     * port. Later calls only set the proxy properties again.
     */
    public static synchronized int start() {
        String running = System.getProperty(PORT_PROPERTY);
        int port;
        if (running != null) {
            port = Integer.parseInt(running);
        } else {
            port = launch();
            System.setProperty(PORT_PROPERTY, Integer.toString(port));
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(port));
        return port;
    }

    private static int launch() {
        try {
            HttpServer server = HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            Path root = Paths.get("stubs/feeds").toAbsolutePath().normalize();
            server.createContext("/", exchange -> serve(exchange, root));
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "feed-server");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(pool);
            // The dispatcher thread takes its daemon flag from the thread that starts the server,
            // so start it from a daemon thread: the server never keeps the JVM alive.
            Thread starter = new Thread(server::start, "feed-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            return server.getAddress().getPort();
        } catch (IOException e) {
            throw new IllegalStateException("feed server could not start", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while starting the feed server", e);
        }
    }

    private static void serve(HttpExchange exchange, Path root) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                host = exchange.getRequestHeaders().getFirst("Host");
            }
            Path file = resolve(root, host, uri.getPath());
            if (file == null || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", "not found\n".getBytes());
                return;
            }
            send(exchange, 200, contentType(file), Files.readAllBytes(file));
        } finally {
            exchange.close();
        }
    }

    /** The file for host and path, or null if the request names nothing inside root. */
    private static Path resolve(Path root, String host, String path) {
        if (host == null) {
            return null;
        }
        int colon = host.indexOf(':');
        if (colon >= 0) {
            host = host.substring(0, colon);
        }
        Path hostDir = root.resolve(host).normalize();
        Path file = hostDir.resolve(path.replaceFirst("^/+", "")).normalize();
        return file.startsWith(hostDir) && !file.equals(hostDir) ? file : null;
    }

    private static String contentType(Path file) {
        String name = file.getFileName().toString().toLowerCase();
        if (name.endsWith(".xml")) {
            return "text/xml; charset=utf-8";
        } else if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".html") || name.endsWith(".htm")) {
            return "text/html; charset=utf-8";
        }
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
