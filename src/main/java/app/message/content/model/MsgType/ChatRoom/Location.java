package app.message.content.model.MsgType.ChatRoom;

/** Marks a location attachment, for the message summary. */
public interface Location {
}
