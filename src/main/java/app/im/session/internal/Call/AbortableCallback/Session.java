package app.im.session.internal.Call.AbortableCallback;

/**
 * The handler chain of one connection.
 */
public interface Session {
    Connection SCOPE_ALL();
}
