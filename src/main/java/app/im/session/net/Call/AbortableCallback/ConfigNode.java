package app.im.session.net.Call.AbortableCallback;

import app.im.session.net.Call.AckRequest.Config;

/**
 * The node of a handler attached to a session.
 */
final class ConfigNode extends AckRequest {
    private final Config config;

    ConfigNode(Session session, Config config) {
        super(session);
        this.config = config;
    }

    @Override
    public Object get() {
        return config;
    }
}
