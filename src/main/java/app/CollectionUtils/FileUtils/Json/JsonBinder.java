package app.CollectionUtils.FileUtils.Json;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads a stored JSON object into a map, and writes a map as one.
 */
public final class JsonBinder {

    /** The JSON object as a map (null for empty or broken text). */
    public static Map<String, Object> parseMap(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = object.get(key);
                map.put(key, value == JSONObject.NULL ? null : value);
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    /** The map as a JSON object's text (null for a null map). */
    public static String toJson(Map<String, Object> map) {
        return map == null ? null : new JSONObject(map).toString();
    }
}
