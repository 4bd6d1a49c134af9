package app.media.upload.JsonBinder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.media.upload.common.FocusEvent;
import app.media.upload.file.chat.ChatRoom.ApiResult;

public class Cursor2 {
    /**
     * A stable file name for an attachment: the MD5 of its JSON, with the extension if any.
     */
    public static String encode(ApiResult attachment, String extension) {
        String name = FocusEvent.encode(attachment.toJson(false));
        return extension == null || extension.isEmpty() ? name : name + "." + extension;
    }

    /**
     * The top-level entries of a JSON object; null for null or malformed text.
     */
    public static Map<String, Object> fromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, obj.get(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }
}
