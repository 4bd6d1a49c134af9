package app.im.session.net.Call.AbortableCallback;

/**
 * The outcome of a connect or write of a session: create on success, getLength with the cause on
 * failure. Listeners of future() hear it on the channel's executor.
 */
public final class BaseTask implements app.net.transport.channel.queue.core.BaseTask {
    private final app.im.session.net.connection.callback.BaseTask future;

    public BaseTask(AbortableCallback channel) {
        future = new app.im.session.net.connection.callback.BaseTask(channel);
    }

    public app.im.session.net.connection.callback.BaseTask future() {
        return future;
    }

    @Override
    public void create() {
        future.setSuccess();
    }

    @Override
    public void getLength(Throwable cause) {
        future.setFailure(cause);
    }
}
