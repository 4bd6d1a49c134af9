package lib.client.core.msg.model.types;

/**
 * Whether a message was sent (Out) or received (In).
 */
public enum Direction {
    Out, In
}
