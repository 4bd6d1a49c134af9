package lib.client.core.msg.model.extra;

/**
 * Sending options of a message.
 */
public class Options implements java.io.Serializable {}
