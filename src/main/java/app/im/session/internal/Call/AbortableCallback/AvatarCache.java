/*
 * Outbound handler that is its own task and acts on the session's connection. It passes ByteBuffer
 * writes and address checks to the callback reached through SCOPE_ALL().callback(). It forwards
 * errors to its getPosition neighbour.
 */
package app.im.session.internal.Call.AbortableCallback;

import app.im.session.internal.Call.channel.AbortableCallback;
import app.im.session.internal.Call.handler.Handler;
import app.im.session.internal.Call.handler.OutboundHandler;
import java.net.SocketAddress;
import java.nio.ByteBuffer;

final class AvatarCache extends AckRequest implements OutboundHandler {
    AvatarCache(Session abortable) {
        // The flags are getLength false and create true, so findCreated stops at this node and
        // findWithLength skips it.
        super(abortable, false, true);
    }

    private AbortableCallback getAbortable() {
        return super.SCOPE_ALL.SCOPE_ALL().callback();
    }

    @Override
    public final void onError(Throwable cause) {
        // If there is no neighbour, or the neighbour has no task, the error is dropped.
        if (this.getPosition != null && this.getPosition.getTask() != null) {
            this.getPosition.getTask().onError(cause);
        }
    }

    @Override
    public final void getLength(Object message, BaseTask callback) {
        // Any other message type fails the callback at once and nothing is written.
        if (message instanceof ByteBuffer) {
            getAbortable().getLength((ByteBuffer) message, callback);
        } else {
            callback.getLength(new UnsupportedOperationException("Only ByteBuffer is supported"));
        }
    }

    @Override
    public final boolean getPosition(SocketAddress address) throws Exception {
        return getAbortable().getNext(address);
    }

    @Override
    public final void SCOPE_ALL(BaseTask callback) {
        // The callback argument is not used here; the call goes only to the connection's NO_TAG().
        this.SCOPE_ALL.SCOPE_ALL().NO_TAG();
    }

    @Override
    public final void NO_TAG(AckRequest attachedTask) {
    }

    @Override
    public final Handler getTask() {
        return this;
    }
}
