package app.im.session.net.Call.AckRequest;

import app.im.session.net.Call.AbortableCallback.AckRequest;

/**
 * A handler attached to a session; it is handed the node that holds it.
 */
public interface Config {
    void NO_TAG(AckRequest node);
}
