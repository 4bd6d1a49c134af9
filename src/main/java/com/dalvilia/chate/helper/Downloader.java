package com.dalvilia.chate.helper;

import com.dalvilia.chate.clipboard.ParseCallback;
import com.dalvilia.chate.download.DownloadManager2;

import java.io.File;
import java.net.URL;

/**
 * Downloads a file to dir + name and reports on the main thread.
 */
public class Downloader {
    private static final Downloader INSTANCE = new Downloader();

    public static Downloader getInstance() {
        return INSTANCE;
    }

    public void download(String url, String dir, String name, ParseCallback.DownloadCallback callback) {
        try {
            DownloadManager2.getInstance().download(new URL(url), dir, name, new DownloadManager2.DownloadCallback() {
                @Override
                public void onSuccess(File file) {
                    callback.onSuccess();
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onError(Exception error) {
                    callback.onError(String.valueOf(error.getMessage()));
                }
            });
        } catch (Exception e) {
            callback.onError(String.valueOf(e.getMessage()));
        }
    }
}
