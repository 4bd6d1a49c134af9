package app.im.session.protocol.pack.property;

/**
 * One property block read from a response body.
 */
public class Property extends app.cache.userinfo.im.db.userinfo.BaseTask {
}
