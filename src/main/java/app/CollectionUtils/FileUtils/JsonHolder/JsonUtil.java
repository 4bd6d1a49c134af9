package app.CollectionUtils.FileUtils.JsonHolder;

import org.json.JSONObject;

/**
 * String reads from a JSON object: null when the object or the key is missing.
 */
public class JsonUtil {

    public static String getString(JSONObject json, String key) {
        return json == null || !json.has(key) ? null : json.optString(key);
    }
}
