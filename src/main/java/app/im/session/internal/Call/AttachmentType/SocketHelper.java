/*
 * Helpers for running socket work on an executor and for picking the exception that describes a
 * closed channel.
 */
package app.im.session.internal.Call.AttachmentType;

import java.nio.channels.ClosedChannelException;
import java.nio.channels.NotYetConnectedException;
import java.util.concurrent.RejectedExecutionException;

import app.im.session.internal.Call.AckRequest.EventExecutor;
import app.im.session.internal.Call.pipeline.Connection;
import app.im.session.util.concurrent.reporting.RejectionReporter;

public final class SocketHelper {
    /**
     * Shared instances: getClosedException returns one of these two objects on each call rather
     * than creating a new exception.
     */
    static final ClosedChannelException delegate = new ClosedChannelException();
    static final NotYetConnectedException NO_TAG = new NotYetConnectedException();

    public static void safeExecute(EventExecutor mWorker, Runnable runnable) {
        try {
            mWorker.execute(runnable);
        } catch (RejectedExecutionException e) {
            // A rejected task is not run; the rejection is only reported under the socket label,
            // and the caller sees no exception.
            RejectionReporter.reportRejected("socket");
        }
    }

    // Returns the exception matching a channel that is not open, or null while it is open.
    public static Exception getClosedException(Connection worker) {
        if (!worker.getChannel().isOpen()) {
            if (worker.isConnecting()) {
                return NO_TAG;
            } else {
                return delegate;
            }
        }
        return null;
    }
}
