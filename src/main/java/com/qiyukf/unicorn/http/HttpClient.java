package com.qiyukf.unicorn.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.media.upload.file.AudioConfig;

/**
 * The module's plain HTTP: a GET with the given headers, or a POST of the given parameters as a
 * form. Runs on the calling thread; the answer's text goes to onSuccess, another status to
 * onFailed, an I/O error to onException.
 */
public final class HttpClient {
    public static final HttpClient app = new HttpClient();

    public void get(String url, Map<String, String> header, AudioConfig<String> callback) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            if (header != null) {
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            finish(conn, callback);
        } catch (IOException e) {
            callback.onException(e);
        }
    }

    public void post(String url, Map<String, String> params, AudioConfig<String> callback) {
        try {
            StringBuilder body = new StringBuilder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            finish(conn, callback);
        } catch (IOException e) {
            callback.onException(e);
        }
    }

    private static void finish(HttpURLConnection conn, AudioConfig<String> callback) throws IOException {
        conn.setConnectTimeout(30 * 1000);
        conn.setReadTimeout(30 * 1000);
        int code = conn.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            conn.disconnect();
            callback.onFailed(code);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        }
        callback.onSuccess(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
    }
}
