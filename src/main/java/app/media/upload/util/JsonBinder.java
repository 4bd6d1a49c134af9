package app.media.upload.util;

import android.text.TextUtils;

import app.media.upload.file.chat.attachment.Call;

public class JsonBinder {
    /**
     * The address a thumbnail is bound to: the remote url, else the local thumbnail path.
     */
    public static String bind(Call attachment, String url) {
        return TextUtils.isEmpty(url) ? attachment.getThumbPath() : url;
    }
}
