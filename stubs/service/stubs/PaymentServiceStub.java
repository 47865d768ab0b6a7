// Stand-in for the payment service, a billing host that is not rebuilt here. It answers the SDK's
// POSTs under /api/v1/ on 127.0.0.1: a JSON object body comes back with a new "id", the "path" it
// was posted to and the "s2s" and "BrandID" headers it carried; any other body gets 400.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class PaymentServiceStub {
    private PaymentServiceStub() {
    }

    public static void main(String[] args) throws IOException {
        int port = start(Integer.parseInt(args[0]));
        System.out.println("Stand-in payment service on http://127.0.0.1:" + port);
    }

    /** Starts the service on the given port, 0 for a free one, and returns the port it took. */
    public static int start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v1/", PaymentServiceStub::handle);
        server.start();
        return server.getAddress().getPort();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        JsonElement body;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            body = JsonParser.parseReader(reader);
        } catch (JsonParseException e) {
            body = null;
        }
        if (!"POST".equals(exchange.getRequestMethod()) || body == null || !body.isJsonObject()) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        JsonObject answer = body.getAsJsonObject();
        answer.addProperty("id", UUID.randomUUID().toString());
        answer.addProperty("path", exchange.getRequestURI().getPath());
        for (String header : new String[] {"s2s", "BrandID"}) {
            String value = exchange.getRequestHeaders().getFirst(header);
            if (value != null) {
                answer.addProperty(header, value);
            }
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
