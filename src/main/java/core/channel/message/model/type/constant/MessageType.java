package core.channel.message.model.type.constant;

/**
 * Message kinds a search can be limited to.
 */
public enum MessageType {
    text, custom
}
