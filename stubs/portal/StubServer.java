/*
 * The server binds to loopback on port 0, so the system picks the port and useAsProxy must run
 * after construction to learn it. Without an absolute URI, the host comes from the Host header
 * with its port dropped.
 */
package portal;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

/**
 * Stand-in for the portal's servers (game list, images, game pages, update package). It answers
 * GET with the file found under its data folder by the request's host and path, 404 when none.
 * The app reaches it unchanged once Java's http.proxyHost and http.proxyPort point at it.
 */
public class StubServer {
    private final HttpServer server;

    public StubServer(File data) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost()
                    : exchange.getRequestHeaders().getFirst("Host").split(":")[0];
            File file = new File(new File(data, host), uri.getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }

    /** Points Java's HTTP proxy settings at this server, so every http URL reaches it. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }
}
