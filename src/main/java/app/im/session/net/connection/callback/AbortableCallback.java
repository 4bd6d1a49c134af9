package app.im.session.net.connection.callback;

import app.im.session.net.connection.executor.TaskExecutor;

/**
 * A channel; its futures notify listeners on the channel's executor.
 */
public interface AbortableCallback {
    TaskExecutor getAttachment();
}
