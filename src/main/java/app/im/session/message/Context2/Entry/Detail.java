package app.im.session.message.Context2.Entry;

/**
 * Message kinds a keyword search can be limited to.
 */
public enum Detail {
    text, custom
}
