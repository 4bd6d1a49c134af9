package app.im.session.callback;

/**
 * The outcome of an SDK request: its result, a failure code, or an exception.
 */
public interface AudioConfig<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
