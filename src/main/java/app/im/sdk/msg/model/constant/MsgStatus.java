package app.im.sdk.msg.model.constant;

/**
 * Where a chat message stands: on its way out, delivered, failed, or received and read or not, or
 * recalled by its sender.
 */
public enum MsgStatus {
    sending, success, fail, read, unread, recall
}
