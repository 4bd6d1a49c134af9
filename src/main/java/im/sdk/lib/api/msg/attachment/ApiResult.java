package im.sdk.lib.api.msg.attachment;

/**
 * The attachment of a message: what it carries, as the JSON text sent or stored.
 */
public interface ApiResult {
    String toJsonString(boolean send);
}
