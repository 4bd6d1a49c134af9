package app.media.upload.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers that never throw: a missing key or bad input gives an empty value.
 */
public class JsonUtil {
    public static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    public static String getString(JSONObject obj, String key) {
        return obj == null ? null : obj.optString(key, null);
    }

    public static int getInt(JSONObject obj, String key) {
        return obj == null ? 0 : obj.optInt(key);
    }

    public static int getNumber(JSONObject obj, String key) {
        return getInt(obj, key);
    }

    public static long getLong(JSONObject obj, String key) {
        return obj == null ? 0 : obj.optLong(key);
    }

    public static double getDouble(JSONObject obj, String key) {
        return obj == null ? 0 : obj.optDouble(key, 0);
    }

    public static boolean getBoolean(JSONObject obj, String key) {
        return obj != null && obj.optBoolean(key);
    }

    public static JSONObject getJsonObject(JSONObject obj, String key) {
        return obj == null ? null : obj.optJSONObject(key);
    }

    public static JSONArray getJsonArray(JSONObject obj, String key) {
        return obj == null ? null : obj.optJSONArray(key);
    }

    public static Object getRawValue(JSONObject obj, String key) {
        return obj == null ? null : obj.opt(key);
    }

    public static String getStringAt(JSONArray array, int index) {
        return array == null ? null : array.optString(index, null);
    }

    public static void putInt(JSONObject obj, String key, int value) {
        try {
            obj.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putLong(JSONObject obj, String key, long value) {
        try {
            obj.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
