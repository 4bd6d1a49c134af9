/*
 * Serializable contract for turning a raw data string into an ApiResult.
 */
package app.media.upload.file.chat.ChatRoom;

import java.io.Serializable;

public interface AttachmentType extends Serializable {
    public ApiResult parse(String data);
}
