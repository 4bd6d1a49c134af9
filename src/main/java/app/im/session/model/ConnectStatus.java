package app.im.session.model;

import app.cache.userinfo.RecentSessionMeta;

/**
 * The pin that comes with a message key in a pin response; the same record as RecentSessionMeta.
 */
public class ConnectStatus extends RecentSessionMeta {

    public ConnectStatus(app.im.session.proto.impl.session.BaseTask fields) {
        super(fields);
    }
}
