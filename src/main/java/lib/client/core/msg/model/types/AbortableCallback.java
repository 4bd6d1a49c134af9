package lib.client.core.msg.model.types;

/**
 * Thread option of a message: the thread it replies in.
 */
public class AbortableCallback implements java.io.Serializable {}
