package app.rpc.core.callback;

/**
 * Receives the outcome of one service call: a result (code 200), a failure code, or an exception.
 */
public interface AudioConfig<T> {

    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
