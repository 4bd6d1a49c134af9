package com.dalvilia.chate.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One download worker of DownloadManager: fetches url into path, resuming from what the file
 * holds, and reports to its listener on the main thread.
 */
public class Call {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;
    private final String path;
    private final ProbeListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile okhttp3.Call running;
    private volatile boolean stopped;

    public interface ProbeListener {
        void onStarted(String url, int size, String format);

        void onProgress(String url, float progress);

        void onPaused(String url);

        void onFinished(String url);

        void onFailed(String url);
    }

    public Call(String url, String path, Context context, ProbeListener listener) {
        this.url = url;
        this.path = path;
        this.listener = listener;
    }

    public void start() {
        stopped = false;
        new Thread(() -> {
            File file = new File(path);
            long have = file.exists() ? file.length() : 0;
            try {
                running = CLIENT.newCall(new Request.Builder().url(url).header("Range", "bytes=" + have + "-").build());
                if (stopped) running.cancel();
                try (Response response = running.execute()) {
                    if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
                    boolean append = response.code() == 206;
                    long total = response.body().contentLength() + (append ? have : 0);
                    String format = url.substring(url.lastIndexOf('.') + 1);
                    main.post(() -> listener.onStarted(url, (int) total, format));
                    long done = append ? have : 0;
                    if (file.getParentFile() != null) file.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            done += n;
                            float progress = total > 0 ? (float) done / total : 0;
                            main.post(() -> listener.onProgress(url, progress));
                        }
                    }
                }
                main.post(() -> listener.onFinished(url));
            } catch (Exception e) {
                main.post(() -> {
                    if (stopped) listener.onPaused(url);
                    else listener.onFailed(url);
                });
            }
        }).start();
    }

    public void stop() {
        stopped = true;
        if (running != null) running.cancel();
    }

    public void release(String url) {
        running = null;
    }
}
