package im.base.sdk.json;

import im.sdk.lib.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON reads that return null or 0 instead of throwing.
 */
public class JsonParser {

    public static JSONArray parseArray(String text) {
        return JsonUtil.parseArray(text);
    }

    public static JSONObject getJSONObject(JSONArray array, int index) {
        return JsonUtil.getJSONObject(array, index);
    }

    public static long getLong(JSONObject json, String key) {
        return JsonUtil.getLong(json, key);
    }

    public static int getInt(JSONObject json, String key) {
        return JsonUtil.getInt(json, key);
    }

    public static String getString(JSONObject json, String key) {
        return JsonUtil.getString(json, key);
    }
}
