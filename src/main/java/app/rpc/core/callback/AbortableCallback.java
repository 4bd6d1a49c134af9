package app.rpc.core.callback;

/**
 * The future a service call hands back (the services' abortable request): the caller sets a
 * callback for the result, or aborts the call.
 */
public interface AbortableCallback extends app.media.upload.file.AbortableCallback<Object> {

    void setCallback(AudioConfig callback);

    /**
     * @return true when the call was still pending and is now dropped
     */
    @Override
    boolean abort();

    @SuppressWarnings("unchecked")
    @Override
    default void enqueue(final app.media.upload.file.AudioConfig<Object> callback) {
        if (callback instanceof AudioConfig) {
            setCallback((AudioConfig) callback);
            return;
        }
        setCallback(new AudioConfig<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
    }
}
