/*
 * Message attachment whose toJsonString passes its send flag to toJson as the unload argument.
 */
package app.media.upload.file.chat.attachment;

import app.im.session.sdk.msg.attachment.MsgAttachment;

public interface ApiResult extends MsgAttachment {
    String toJson(boolean unload);

    @Override
    default String toJsonString(boolean send) {
        return toJson(send);
    }
}
