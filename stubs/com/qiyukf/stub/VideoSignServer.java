/*
 * Stand-in for the video-call sign service that the com.qiyukf module's plain HTTP
 * (com.qiyukf.unicorn.http.HttpClient, reached through the module API VideoSignServiceImpl) talks
 * to: loopback only. GET /sign?sessionId=N tells whether that session's visitor has agreed to the
 * video protocol; POST /sign with the form fields sessionId and agree (1 or 0) records the answer.
 * A request without a session id is refused (400).
 */
package com.qiyukf.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

public class VideoSignServer implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, Boolean> signed = new ConcurrentHashMap<>();

    public VideoSignServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/sign", this::sign);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/sign";
    }

    private void sign(HttpExchange exchange) throws IOException {
        boolean post = "POST".equals(exchange.getRequestMethod());
        String query = post ? new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next()
                : exchange.getRequestURI().getRawQuery();
        Map<String, String> fields = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String sessionId = fields.get("sessionId");
        if (sessionId == null || sessionId.isEmpty()) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        if (post) {
            signed.put(sessionId, "1".equals(fields.get("agree")));
        }
        byte[] body = ("{\"code\":200,\"sessionId\":" + JSONObject.quote(sessionId) + ",\"signed\":"
                + signed.getOrDefault(sessionId, false) + "}").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        VideoSignServer server = new VideoSignServer(args.length > 0 ? Integer.parseInt(args[0]) : 9093);
        System.out.println("video sign stand-in on " + server.getUrl());
        Thread.currentThread().join();
    }
}
