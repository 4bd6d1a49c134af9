package app.rpc.core.callback;

/**
 * The future a service call hands back: the caller sets a callback for the result, or aborts the
 * call.
 */
public interface AbortableCallback {

    void setCallback(AudioConfig callback);

    /**
     * @return true when the call was still pending and is now dropped
     */
    boolean abort();
}
