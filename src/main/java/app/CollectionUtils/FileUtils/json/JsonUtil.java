package app.CollectionUtils.FileUtils.json;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON reads that return a default (null or 0) instead of throwing.
 */
public class JsonUtil {

    public static JSONObject toJsonObject(String text) {
        return im.sdk.lib.util.JsonUtil.parse(text);
    }

    public static JSONArray getArray(JSONObject json, String key) {
        return im.sdk.lib.util.JsonUtil.getJsonArray(json, key);
    }

    public static long getLong(JSONArray array, int index) {
        return array == null ? 0 : array.optLong(index);
    }

    public static int getInt(JSONObject json, String key) {
        return im.sdk.lib.util.JsonUtil.getInt(json, key);
    }
}
