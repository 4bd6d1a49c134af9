package app.im.sdk.msg.model.constant;

/**
 * Where a chat message stands: on its way out, delivered, failed, or received and read or not.
 */
public enum MsgStatus {
    sending, success, fail, read, unread
}
