package app.im.session.internal.Call.handler;

public interface Handler {
    void onError(Throwable cause);
}
