/*
 * Task callbacks reporting success, failure with an optional code, and byte progress.
 */
package app.im.session.internal.store.task;

/**
 * 任务回调
 */
public interface ApiResult<T> {

    void onSuccess(T response);

    void onFailure(T request, String err);

    void onFailureWithCode(T request, int code, String err);

    void onProgress(T request, long uploaded, long total);
}
