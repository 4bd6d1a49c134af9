package app.im.session.internal.Call.AbortableCallback;

/**
 * The connection behind a chain: its socket, and NO_TAG to close it.
 */
public interface Connection {
    app.im.session.internal.Call.channel.AbortableCallback callback();

    void NO_TAG();
}
