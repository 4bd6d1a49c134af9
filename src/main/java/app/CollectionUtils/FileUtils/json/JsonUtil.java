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

    // writes, as im.sdk's JsonUtil does them: an empty default, an on switch, an array item
    public static void putString(JSONObject json, String key, String value) {
        im.sdk.lib.util.JsonUtil.putString(json, key, value);
    }

    public static void putInt(JSONObject json, String key, int value) {
        im.sdk.lib.util.JsonUtil.putInt(json, key, value);
    }

    public static void putArray(JSONObject json, String key, JSONArray value) {
        im.sdk.lib.util.JsonUtil.putArray(json, key, value);
    }

    public static void putDefault(JSONObject json, String key) {
        im.sdk.lib.util.JsonUtil.putEmpty(json, key);
    }

    public static void putDefaultSwitch(JSONObject json, String key) {
        im.sdk.lib.util.JsonUtil.putFlag(json, key);
    }

    public static void addToArray(JSONArray array, Object value) {
        im.sdk.lib.util.JsonUtil.add(array, value);
    }
}
