package app.media.upload.file.chat.ChatRoom;

import java.io.Serializable;

/**
 * An attachment that writes itself as JSON.
 */
public interface ApiResult extends Serializable {
    String toJson(boolean pretty);
}
