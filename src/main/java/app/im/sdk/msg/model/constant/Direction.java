package app.im.sdk.msg.model.constant;

/**
 * Whether a chat message was sent from this device or received.
 */
public enum Direction {
    Out, In
}
