package im.client.core.sdk.msg.constant;

/**
 * Message kinds a keyword search can be limited to.
 */
public enum MsgType {
    text, custom
}
