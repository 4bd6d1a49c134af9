package app.im.session.message.Context2.Entry;

/**
 * Kind of the session a push payload belongs to.
 */
public enum Entry {
    P2P, Team
}
