package app.im.session.message;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.CollectionUtils.FileUtils.Json.JsonBinder;
import app.im.session.sdk.msg.constant.MsgTypeEnum;

/**
 * The stored forms of a message's fields: maps and lists as JSON text, the type as its int value.
 */
final class Cursor2 {

    /** The JSON object as a map (null for empty or broken text). */
    static Map<String, Object> parseMap(String json) {
        return JsonBinder.parseMap(json);
    }

    /** The map as a JSON object's text (null for a null map). */
    static String toJson(Map<String, Object> map) {
        return JsonBinder.toJson(map);
    }

    static List<String> parseList(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            List<String> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    static String fromList(List<String> list) {
        return list == null ? null : new JSONArray(list).toString();
    }

    /** The type stored as value, undef for an unknown one. */
    static MsgTypeEnum getConfig(int value) {
        for (MsgTypeEnum type : MsgTypeEnum.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return MsgTypeEnum.undef;
    }
}
