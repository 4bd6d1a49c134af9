package lib.client.core.msg.model.types;

/**
 * The attachment of a message.
 */
public interface Attachment extends java.io.Serializable {}
