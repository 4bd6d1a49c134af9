package app.im.session.net.Call.AbortableCallback;

/**
 * The tail of a session's chain; outbound operations start here toward the head.
 */
final class BaseNode extends AckRequest {
    BaseNode(Session session) {
        super(session);
    }

    @Override
    public Object get() {
        return null;
    }
}
