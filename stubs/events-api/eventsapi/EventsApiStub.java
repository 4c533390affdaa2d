/*
 * Stand-in for the app's events web API, which can't be had here. It answers a POST with Basic
 * auth to ".../NAME.php" with the file NAME.json of its data folder, read anew on each request:
 * all_dates.json for the dates, all_banners.json for the banners, in the shapes the app's load
 * tasks parse. Run on its own:  java stubs/events-api/eventsapi/EventsApiStub.java DATA_FOLDER PORT
 */
package eventsapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class EventsApiStub {

    /** Serves dataFolder on this machine's loopback address; port 0 takes a free port. */
    public static HttpServer start(int port, final Path dataFolder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = Paths.get(exchange.getRequestURI().getPath()).getFileName() + "";
                Path file = dataFolder.resolve(name.replaceFirst("\\.php$", ".json"));
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                int status = 200;
                byte[] body;
                if (!"POST".equals(exchange.getRequestMethod())) {
                    status = 405;
                } else if (auth == null || !auth.startsWith("Basic ")) {
                    status = 401;
                } else if (!name.endsWith(".php") || !Files.isRegularFile(file)) {
                    status = 404;
                }
                body = status == 200 ? Files.readAllBytes(file) : ("error " + status).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(status, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[1]), Paths.get(args[0]));
        System.out.println("events API stand-in on http://localhost:" + server.getAddress().getPort() + "/api/");
    }
}
