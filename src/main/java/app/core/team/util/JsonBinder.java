package app.core.team.util;

import java.util.Map;

import app.media.upload.JsonBinder.Cursor2;

public class JsonBinder {
    /** The entries of a JSON object text; null for null or malformed text. */
    public static Map<String, Object> deserialize(String json) {
        return Cursor2.fromJson(json);
    }
}
