package app.CollectionUtils.FileUtils.Json;

import org.json.JSONObject;

/**
 * JSON parse and put that return null or do nothing instead of throwing.
 */
public class JsonUtil {

    public static JSONObject parse(String text) {
        return im.sdk.lib.util.JsonUtil.parse(text);
    }

    public static void put(JSONObject json, String key, Object value) {
        im.sdk.lib.util.JsonUtil.put(json, key, value);
    }
}
