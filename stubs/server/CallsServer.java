// Stand-in for the calls server (the app's backend is not part of this project): keeps its incoming calls in memory and answers GET /calls/incoming on loopback, for one session token.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentSkipListSet;

public final class CallsServer {
    private final Set<Long> calls = new ConcurrentSkipListSet<>();
    private final String token;
    private final HttpServer http;

    /**
     * Listens on a free loopback port.
     */
    public CallsServer(String token) throws IOException {
        this.token = token;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/calls/incoming", this::incoming);
        http.start();
    }

    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public void addCall(long id) {
        calls.add(id);
    }

    public void removeCall(long id) {
        calls.remove(id);
    }

    public void stop() {
        http.stop(0);
    }

    // 401 without the session's token, else {"calls":[{"id":…},…]}.
    private void incoming(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        int status = 200;
        String body;
        if (!("Bearer " + token).equals(auth)) {
            status = 401;
            body = "{\"error\":\"bad token\"}";
        } else {
            StringJoiner list = new StringJoiner(",", "{\"calls\":[", "]}");
            for (long id : calls) {
                list.add("{\"id\":" + id + "}");
            }
            body = list.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
