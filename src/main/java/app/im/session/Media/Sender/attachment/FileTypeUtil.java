package app.im.session.Media.Sender.attachment;

import app.im.session.sdk.msg.attachment.MsgAttachment;

/**
 * The attachment a custom message is built with.
 */
public interface FileTypeUtil extends MsgAttachment {
}
