package lib.client.core.msg.model.types;

/**
 * Extra information of a message.
 */
public class ExtraInfo implements java.io.Serializable {}
