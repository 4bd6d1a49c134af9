package app.im.session.net.Call.AckRequest;

import java.net.SocketAddress;

import app.im.session.net.Call.AbortableCallback.BaseTask;

/**
 * Takes a session's outbound operations: writes (getLength), connects (getPosition, true when
 * connected at once) and closes (SCOPE_ALL).
 */
public interface Transport {
    void getLength(Object message, BaseTask task);

    boolean getPosition(SocketAddress address) throws Exception;

    void SCOPE_ALL(BaseTask task);
}
