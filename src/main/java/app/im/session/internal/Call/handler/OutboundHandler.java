package app.im.session.internal.Call.handler;

import java.net.SocketAddress;

import app.im.session.internal.Call.AbortableCallback.AckRequest;
import app.im.session.internal.Call.AbortableCallback.BaseTask;

/**
 * Handles writes (getLength), connects (getPosition) and closes (SCOPE_ALL) going out.
 */
public interface OutboundHandler extends Handler {
    void getLength(Object message, BaseTask callback);

    boolean getPosition(SocketAddress address) throws Exception;

    void SCOPE_ALL(BaseTask callback);

    void NO_TAG(AckRequest attachedTask);

    Handler getTask();
}
