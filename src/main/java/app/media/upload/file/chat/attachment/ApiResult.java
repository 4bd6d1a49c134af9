package app.media.upload.file.chat.attachment;

import java.io.Serializable;

public interface ApiResult extends Serializable {
    /**
     * When unload is true, Call leaves the local file path out.
     */
    String toJson(boolean unload);
}
