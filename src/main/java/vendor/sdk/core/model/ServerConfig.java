package vendor.sdk.core.model;

/**
 * The host's private-deployment server settings.
 */
public class ServerConfig {
}
