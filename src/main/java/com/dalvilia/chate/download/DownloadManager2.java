package com.dalvilia.chate.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL to dir + name on a worker thread, reporting progress (percent) and the result
 * on the main thread.
 */
public class DownloadManager2 {
    private static final DownloadManager2 INSTANCE = new DownloadManager2();
    private OkHttpClient client;

    public static DownloadManager2 getInstance() {
        return INSTANCE;
    }

    public interface DownloadCallback {
        void onSuccess(File file);

        void onProgress(int progress);

        void onError(Exception error);
    }

    public void download(URL url, String dir, String name, DownloadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File file = new File(dir, name);
            try {
                synchronized (this) {
                    if (client == null) client = new OkHttpClient();
                }
                file.getParentFile().mkdirs();
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    long total = response.body().contentLength();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        long done = 0;
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            done += n;
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            main.post(() -> callback.onProgress(percent));
                        }
                    }
                }
                main.post(() -> callback.onSuccess(file));
            } catch (Exception e) {
                main.post(() -> callback.onError(e));
            }
        }).start();
    }
}
