package im.sdk.lib.api.msg.attachment;

/**
 * Turns a custom message's content back into its attachment.
 */
public interface AttachmentType {
    ApiResult parse(String content);
}
