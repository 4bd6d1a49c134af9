package app.im.session.internal.Call.pipeline;

import app.im.session.internal.Call.AckRequest.ChannelHandler;

/**
 * Links a handler to the next one of its chain and to the connection that owns the chain.
 */
public final class HandlerContext {
    private final Connection connection;
    private final ChannelHandler next;

    public HandlerContext(Connection connection, ChannelHandler next) {
        this.connection = connection;
        this.next = next;
    }

    public ChannelHandler getDelegate() {
        return next;
    }

    public Connection getHandler() {
        return connection;
    }
}
