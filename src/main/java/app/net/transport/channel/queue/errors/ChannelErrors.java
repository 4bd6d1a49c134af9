package app.net.transport.channel.queue.errors;

import java.nio.channels.ClosedChannelException;

import app.net.transport.channel.queue.core.ConnectionManager;

/**
 * The errors pending writes fail with.
 */
public final class ChannelErrors {

    private ChannelErrors() {
    }

    /**
     * The channel of this connection was closed before the write went out.
     */
    public static Throwable closedError(ConnectionManager manager) {
        ClosedChannelException error = new ClosedChannelException();
        error.initCause(new IllegalStateException("connection closed: " + manager));
        return error;
    }
}
