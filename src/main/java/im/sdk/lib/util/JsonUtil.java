package im.sdk.lib.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * org.json helpers that never throw: a missing key or bad text gives null, 0 or false.
 */
public final class JsonUtil {

    public static JSONObject parseObject(String text) {
        try {
            return text == null ? null : new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONObject parse(String text) {
        return parseObject(text);
    }

    public static JSONArray parseArray(String text) {
        try {
            return text == null ? null : new JSONArray(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static int getInt(JSONObject json, String key) {
        return json == null ? 0 : json.optInt(key);
    }

    public static long getLong(JSONObject json, String key) {
        return json == null ? 0 : json.optLong(key);
    }

    public static boolean getBoolean(JSONObject json, String key) {
        return json != null && json.optBoolean(key);
    }

    public static String getString(JSONObject json, String key) {
        return json == null || json.isNull(key) ? null : json.optString(key, null);
    }

    public static JSONObject getJsonObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    public static JSONArray getJsonArray(JSONObject json, String key) {
        return json == null ? null : json.optJSONArray(key);
    }

    public static JSONObject getJsonObject(JSONArray array, int index) {
        return array == null ? null : array.optJSONObject(index);
    }

    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void putValue(JSONObject json, String key, Object value) {
        put(json, key, value);
    }

    public static JSONArray getJSONArray(JSONObject json, String key) {
        return getJsonArray(json, key);
    }

    public static JSONObject getJSONObject(JSONObject json, String key) {
        return getJsonObject(json, key);
    }

    public static JSONObject getJSONObject(JSONArray array, int index) {
        return getJsonObject(array, index);
    }

    public static JSONObject getJsonObjectAt(JSONArray array, int index) {
        return getJsonObject(array, index);
    }

    public static JSONObject getObject(JSONArray array, int index) {
        return getJsonObject(array, index);
    }

    public static JSONObject getObjectAt(JSONArray array, int index) {
        return getObject(array, index);
    }

    public static String getString(JSONArray array, int index) {
        return getStringAt(array, index);
    }

    public static String getStringAt(JSONArray array, int index) {
        return array == null || array.isNull(index) ? null : array.optString(index, null);
    }

    public static long getLongAt(JSONArray array, int index) {
        return array == null ? 0 : array.optLong(index);
    }

    public static int getInteger(JSONObject json, String key) {
        return getInt(json, key);
    }

    public static JSONObject toJSONObject(String text) {
        return parseObject(text);
    }

    public static JSONArray toJSONArray(String text) {
        return parseArray(text);
    }

    public static JSONArray toJsonArray(String text) {
        return parseArray(text);
    }

    public static JSONArray parseJsonArray(String text) {
        return parseArray(text);
    }

    public static void putBoolean(JSONObject json, String key, boolean value) {
        put(json, key, value);
    }

    public static void putArray(JSONObject json, String key, JSONArray value) {
        put(json, key, value);
    }

    public static void putString(JSONObject json, String key, String value) {
        put(json, key, value);
    }

    public static void putInt(JSONObject json, String key, int value) {
        put(json, key, value);
    }

    public static void putLong(JSONObject json, String key, long value) {
        put(json, key, value);
    }

    public static void putEmpty(JSONObject json, String key) {
        put(json, key, "");
    }

    public static void putFlag(JSONObject json, String key) {
        put(json, key, true);
    }

    public static void put(JSONArray array, Object value) {
        array.put(value);
    }

    public static void add(JSONArray array, Object value) {
        array.put(value);
    }

    public static void putObject(JSONObject json, String key, JSONObject value) {
        put(json, key, value);
    }
}
