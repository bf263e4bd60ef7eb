package frames.photoframe.birthdayframe;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/** Serves stubs/server at the app's default address, http://localhost:8080/, as the README's start does. */
public final class TestServer {
    /** Bodies served instead of the files, by path (e.g. "/frames.json"); tests clear it. */
    public static final Map<String, String> overrides = new HashMap<>();

    public static void start() throws IOException {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        } catch (BindException alreadyServing) {
            return;
        }
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                Path file = Paths.get("stubs/server", path);
                byte[] body = overrides.containsKey(path) ? overrides.get(path).getBytes("UTF-8")
                        : Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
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
    }
}
