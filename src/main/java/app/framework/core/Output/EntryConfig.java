package app.framework.core.Output;

/**
 * The settings entries are listened to and converted with.
 */
public interface EntryConfig {
}
