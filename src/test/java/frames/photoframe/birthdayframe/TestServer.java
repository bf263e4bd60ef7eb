package frames.photoframe.birthdayframe;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Serves stubs/server on a free port of this machine and points the app's setting at it, once
 * per JVM; the data files' default address is rewritten to that port.
 */
public final class TestServer {

    /** Bodies served instead of the files, by path ("/frames.json"); a null body answers 404. */
    @SuppressWarnings("unchecked")
    public static Map<String, String> overrides() {
        // Held in the system properties, so every Robolectric class loader sees the same map.
        return (Map<String, String>) System.getProperties().get("testserver.overrides");
    }

    public static synchronized void start() throws IOException {
        if (System.getProperty("birthdayframe.server") != null) {
            return;
        }
        final Map<String, String> overrides = new HashMap<>();
        System.getProperties().put("testserver.overrides", overrides);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        final String base = "http://localhost:" + server.getAddress().getPort() + "/";
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // A test may hold every answer back until it counts this gate down.
                Object gate = System.getProperties().get("testserver.gate");
                if (gate != null) {
                    try {
                        ((CountDownLatch) gate).await();
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                }
                String path = exchange.getRequestURI().getPath();
                Path file = Paths.get("stubs/server", path);
                byte[] body = overrides.containsKey(path) ? (overrides.get(path) == null ? null : overrides.get(path).getBytes("UTF-8"))
                        : Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
                if (body != null && path.matches(".*\\.(json|html)")) {
                    body = new String(body, "UTF-8").replace("http://localhost:8080/", base).getBytes("UTF-8");
                }
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) {
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    out.close();
                }
                exchange.close();
            }
        });
        server.start();
        System.setProperty("birthdayframe.server", base);
    }
}
