package app.im.session.internal.Call.channel;

import java.net.SocketAddress;
import java.nio.ByteBuffer;

import app.im.session.internal.Call.AbortableCallback.BaseTask;

/**
 * The socket of a connection: getLength writes a buffer, getNext connects.
 */
public interface AbortableCallback {
    void getLength(ByteBuffer buffer, BaseTask callback);

    boolean getNext(SocketAddress address) throws Exception;
}
