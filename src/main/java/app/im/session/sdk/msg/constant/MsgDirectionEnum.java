package app.im.session.sdk.msg.constant;

/**
 * Whether a message was sent from this device (Out) or received (In).
 */
public enum MsgDirectionEnum {
    Out, In
}
