package app.im.session.room;

/**
 * The room a locale text provider belongs to.
 */
public class ChatRoom {
}
