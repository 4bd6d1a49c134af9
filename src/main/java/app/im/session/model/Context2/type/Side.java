package app.im.session.model.Context2.type;

/**
 * Which kind of conversation a read marker belongs to.
 */
public enum Side {
    P2P,
    Team
}
