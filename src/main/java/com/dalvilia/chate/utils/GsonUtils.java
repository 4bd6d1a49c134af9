package com.dalvilia.chate.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON to and from beans with Gson.
 */
public class GsonUtils {
    private static final Gson GSON = buildGson();

    public static Gson buildGson() {
        return new GsonBuilder().disableHtmlEscaping().create();
    }

    public static String beanToJson(Object bean) {
        return GSON.toJson(bean);
    }

    /** The bean, or null when the text isn't the JSON of the class. */
    public static <T> T jsonToBean(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** The items of a JSON array; an empty list for empty text. */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) return list;
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement e : array) list.add(GSON.fromJson(e, cls));
        return list;
    }
}
