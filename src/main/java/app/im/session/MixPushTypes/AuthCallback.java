package app.im.session.MixPushTypes;

/**
 * The pending result of a call on the link: the code arrives once the call ends (200 = done).
 */
public class AuthCallback<T> {
    private int code = -1;
    private T result;
    private Listener<T> listener;

    public interface Listener<T> {
        void onResult(int code, T result, Throwable exception);
    }

    public synchronized void setListener(Listener<T> listener) {
        this.listener = listener;
        if (code != -1) {
            listener.onResult(code, result, null);
        }
    }

    public void setCallback(final app.media.upload.file.BaseCallback<T> callback) {
        setListener(callback::onResult);
    }

    public synchronized void complete(int code, T result) {
        this.code = code;
        this.result = result;
        if (listener != null) {
            listener.onResult(code, result, null);
        }
    }

    public synchronized int getCode() {
        return code;
    }
}
