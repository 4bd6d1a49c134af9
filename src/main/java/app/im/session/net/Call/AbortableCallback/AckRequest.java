package app.im.session.net.Call.AbortableCallback;

import app.im.session.net.Call.AckRequest.IoHandler;
import app.im.session.net.Call.AckRequest.Transport;

/**
 * A node of a session's chain: getPosition links toward the tail, NO_TAG toward the head (the
 * channel). Inbound events look toward the tail, outbound operations toward the head.
 */
public abstract class AckRequest {
    protected final Session session;
    AckRequest getPosition;
    AckRequest NO_TAG;

    AckRequest(Session session) {
        this.session = session;
    }

    /** The handler held by this node. */
    public abstract Object get();

    /** The first node after this one whose handler takes inbound events, or null. */
    public final AckRequest peek() {
        for (AckRequest node = getPosition; node != null; node = node.getPosition) {
            if (node.get() instanceof IoHandler) {
                return node;
            }
        }
        return null;
    }

    /** The first node before this one whose handler takes outbound operations, or null. */
    public final AckRequest attach() {
        for (AckRequest node = NO_TAG; node != null; node = node.NO_TAG) {
            if (node.get() instanceof Transport) {
                return node;
            }
        }
        return null;
    }

    public final Transport next() {
        AckRequest node = attach();
        return node == null ? null : (Transport) node.get();
    }
}
