package app.message.content.model.MsgType.ChatRoom;

/** Marks a image attachment, for the message summary. */
public interface BaseTask {
}
