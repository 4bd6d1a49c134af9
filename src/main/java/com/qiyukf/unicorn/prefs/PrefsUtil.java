/*
 * One-line helpers that each put a single typed value into a fresh editor and pass it to saveValue
 * to persist.
 */
package com.qiyukf.unicorn.prefs;

import android.content.SharedPreferences;
import android.os.Build;

/**
 * 自定义SharedPreferences写入方法
 */
public final class PrefsUtil {


    public static void saveBoolean(SharedPreferences sp, String key, boolean value) {
        SharedPreferences.Editor editor = sp.edit().putBoolean(key, value);
        saveValue(editor);
    }

    public static void saveInt(SharedPreferences sp, String key, int value) {
        SharedPreferences.Editor editor = sp.edit().putInt(key, value);
        saveValue(editor);
    }

    public static void saveString(SharedPreferences sp, String key, String value) {
        SharedPreferences.Editor editor = sp.edit().putString(key, value);
        saveValue(editor);
    }

    public static void saveLong(SharedPreferences sp, String key, long value) {
        SharedPreferences.Editor editor = sp.edit().putLong(key, value);
        saveValue(editor);
    }

    private static void saveValue(SharedPreferences.Editor editor) {
        // apply (API 9+) updates memory at once and writes to disk in the background without
        // reporting a result. commit blocks until written, and its success flag is ignored here.
        if (Build.VERSION.SDK_INT >= 9) {
            editor.apply();
        } else {
            editor.commit();
        }
    }
}
