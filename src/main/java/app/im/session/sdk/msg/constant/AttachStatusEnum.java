package app.im.session.sdk.msg.constant;

/**
 * Transfer state of a message's attachment.
 */
public enum AttachStatusEnum {
    def, transferring, transferred, fail
}
