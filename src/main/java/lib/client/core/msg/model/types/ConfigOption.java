package lib.client.core.msg.model.types;

/**
 * Per-message configuration.
 */
public class ConfigOption implements java.io.Serializable {}
