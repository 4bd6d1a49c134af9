package app.message.content.model.MsgType.ChatRoom;

/** Marks a audio attachment, for the message summary. */
public interface AbortableCallback {
}
