package app.im.session.net.Call.AbortableCallback;

/**
 * Sets a session up (attaches its handlers) before it connects.
 */
public interface SessionInitializer {
    void SCOPE_ALL(Session session);
}
