package com.dalvilia.chate.clipboard;

/**
 * Answers of file transfers: a download to a file, and a picture upload.
 */
public class ParseCallback {

    public interface DownloadCallback {
        void onSuccess();

        void onError(String message);
    }

    public interface UploadCallback {
        void onSuccess();

        default void onError(String message) {
        }
    }
}
