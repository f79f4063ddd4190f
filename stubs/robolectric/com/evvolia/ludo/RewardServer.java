// Stand-in for the game's reward server: an HTTP server on 127.0.0.1 (at the JVM's http.proxyPort, so
// that the game's requests for the real host come here) that answers a POST of idx=<coupon>&gameid=..
// with the amount registered for that idx in amounts, or 0 for an unknown one.
package com.evvolia.ludo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RewardServer {

    public final Map<String, Integer> amounts = new ConcurrentHashMap<>();
    private final HttpServer server;

    public RewardServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort")), 0);
        server.createContext("/GameData/GameReward.aspx", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                int amount = 0;
                for (String pair : body.split("&")) {
                    String[] keyValue = pair.split("=", 2);
                    if (keyValue.length == 2 && keyValue[0].equals("idx"))
                        amount = amounts.getOrDefault(URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8), 0);
                }
                byte[] answer = String.valueOf(amount).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
                exchange.close();
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
