package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.net.InetAddress;

/**
 * Stand-in for the payments websocket (wss://api-websocket.shop.example/payments-websocket), which the JDK's HTTPS
 * server can't upgrade: OkHttp's MockWebServer on 127.0.0.2 (the hosts file maps the host there) with the stand-in
 * server's certificate. To a text frame {"action":"orderstatus","orderId":id} it answers {"status":…,"orderId":id}
 * from the stand-in server's orders (StandInServer.paymentStatus); other frames get no answer.
 */
final class PaymentsSocket extends WebSocketListener {

    private final StandInServer server;

    private PaymentsSocket(StandInServer server) {
        this.server = server;
    }

    static MockWebServer listen(StandInServer server, SSLContext tls, int port) throws IOException {
        PaymentsSocket socket = new PaymentsSocket(server);
        MockWebServer web = new MockWebServer();
        web.useHttps(tls.getSocketFactory(), false);
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String host = String.valueOf(request.getHeader("Host")).replaceFirst(":\\d+$", "");
                server.logRequest(request.getMethod() + " " + host + request.getPath());
                return "/payments-websocket".equals(request.getPath())
                        ? new MockResponse().withWebSocketUpgrade(socket)
                        : new MockResponse().setResponseCode(404);
            }
        });
        web.start(InetAddress.getByName("127.0.0.2"), port);
        return web;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        JsonObject message = JsonParser.parseString(text).getAsJsonObject();
        if (message.has("action") && message.get("action").getAsString().equals("orderstatus") && message.has("orderId")) {
            String orderId = message.get("orderId").getAsString();
            JsonObject answer = new JsonObject();
            answer.addProperty("status", server.paymentStatus(orderId));
            answer.addProperty("orderId", orderId);
            webSocket.send(answer.toString());
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
    }
}
