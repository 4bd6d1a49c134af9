/*
 * Stand-in for the httpdns server the com.qiyukf.httpdns module asks (its resolver host name and
 * its server addresses): a JDK HTTP server on loopback that resolves from the records it is given.
 * GET /d?dn=a,b&ip=.. answers {"dns":[{"host","ips","ipv6","ttl","ip"}]} for each asked name (no
 * addresses for an unknown one); GET /s answers the server list (its own loopback addresses). A
 * request for a refused host name (X-Forwarded-Host: the address the module meant) gets 503, as a
 * resolver that cannot be reached by that name. The module reaches it through -Dqiyu.httpdns=127.0.0.1:port.
 */
package com.qiyukf.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class HttpDnsServer implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, String> records = new ConcurrentHashMap<>();
    private final Set<String> refused = ConcurrentHashMap.newKeySet();
    /** The addresses the resolve requests were meant for, in order. */
    public final List<String> asked = new CopyOnWriteArrayList<>();

    public HttpDnsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void addRecord(String host, String ip) {
        records.put(host, ip);
    }

    public void refuse(String hostName) {
        refused.add(hostName);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            answer(exchange);
        } catch (org.json.JSONException e) {
            exchange.sendResponseHeaders(500, -1);
        }
    }

    private void answer(HttpExchange exchange) throws IOException, org.json.JSONException {
        String host = exchange.getRequestHeaders().getFirst("X-Forwarded-Host");
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery() != null ? exchange.getRequestURI().getQuery() : "";
        JSONObject answer = new JSONObject();
        int code = 200;
        if (host != null && refused.contains(host)) {
            code = 503;
        } else if (path.equals("/d")) {
            asked.add(host);
            JSONArray dns = new JSONArray();
            for (String name : param(query, "dn").split(",")) {
                String ip = records.get(name);
                dns.put(new JSONObject().put("host", name).put("ips", ip != null ? new JSONArray().put(ip) : new JSONArray())
                        .put("ipv6", new JSONArray()).put("ttl", ip != null ? 60 : 0).put("ip", Boolean.parseBoolean(param(query, "ip"))));
            }
            answer.put("dns", dns);
        } else if (path.equals("/s")) {
            answer.put("ipv4", new JSONArray().put("127.0.0.1")).put("ipv6", new JSONArray().put("::1"));
        } else {
            code = 404;
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String param(String query, String name) {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return "";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        HttpDnsServer server = new HttpDnsServer(args.length > 0 ? Integer.parseInt(args[0]) : 9053);
        for (int i = 1; i + 1 < args.length; i += 2) {
            server.addRecord(args[i], args[i + 1]);
        }
        System.out.println("httpdns stand-in on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }
}
