package app.im.session.msg.protocol.constant;

/**
 * A message kind a query filters on; create() gives its wire value.
 */
public interface Config {
    int create();
}
