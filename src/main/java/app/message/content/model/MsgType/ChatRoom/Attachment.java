package app.message.content.model.MsgType.ChatRoom;

/** Marks a file attachment, for the message summary. */
public interface Attachment {
}
