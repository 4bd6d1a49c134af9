package app.media.upload.file;

/**
 * 请求回调: success with its result, failure with a code, or an exception.
 */
public interface AudioConfig<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
