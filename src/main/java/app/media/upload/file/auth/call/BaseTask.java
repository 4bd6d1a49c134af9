/*
 * Declares the progress callback, with current and total counts, that task interfaces extend.
 */
package app.media.upload.file.auth.call;

public interface BaseTask {
    void onProgress(int current, int total);
}
