package app.net.transport.channel.queue.core;

import java.util.concurrent.Executor;

/**
 * What a channel needs from the connection that owns it: the executor to continue writes on, and
 * where its errors go.
 */
public interface ConnectionManager {

    Executor getExecutor();

    ErrorHandler getErrorHandler();

    interface ErrorHandler {

        void onError(Throwable error);
    }
}
