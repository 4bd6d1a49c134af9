package com.dalvilia.chate.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvilia.chate.clipboard.AppContextHolder;

/**
 * Settings kept in SharedPreferences: the app's own file, and separate files for the link and chat
 * histories. The type of the default value picks the type read.
 */
public class SPUtils {
    private static final String FILE = "share_data";
    private static final String LINK_FILE = "link_data";
    private static final String CHAT_FILE = "chat_data";

    private static SharedPreferences prefs(String file) {
        return AppContextHolder.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        put(FILE, key, value);
    }

    public static Object get(String key, Object defaultValue) {
        return get(FILE, key, defaultValue);
    }

    /** Reads key from the settings file named file. */
    public static Object get(String file, String key, Object defaultValue) {
        SharedPreferences sp = prefs(file);
        if (defaultValue instanceof String) return sp.getString(key, (String) defaultValue);
        if (defaultValue instanceof Integer) return sp.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Float) return sp.getFloat(key, (Float) defaultValue);
        if (defaultValue instanceof Long) return sp.getLong(key, (Long) defaultValue);
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void putLink(String key, Object value) {
        put(LINK_FILE, key, value);
    }

    public static Object getLink(String key, Object defaultValue) {
        return get(LINK_FILE, key, defaultValue);
    }

    public static void putChat(String key, Object value) {
        put(CHAT_FILE, key, value);
    }

    public static Object getChat(String key, Object defaultValue) {
        return get(CHAT_FILE, key, defaultValue);
    }

    private static void put(String file, String key, Object value) {
        SharedPreferences.Editor editor = prefs(file).edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putString(key, value == null ? null : value.toString());
        editor.apply();
    }
}
