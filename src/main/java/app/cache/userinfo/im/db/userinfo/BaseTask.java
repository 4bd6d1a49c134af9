package app.cache.userinfo.im.db.userinfo;

/**
 * Numbered columns of one session row.
 */
public class BaseTask extends app.im.session.proto.impl.session.BaseTask {
}
