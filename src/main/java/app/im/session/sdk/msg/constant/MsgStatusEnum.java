package app.im.session.sdk.msg.constant;

/**
 * Delivery state of a message.
 */
public enum MsgStatusEnum {
    sending, success, fail, read, recall
}
