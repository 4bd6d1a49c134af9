package com.dalvilia.chate.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvilia.chate.BackHandler;
import com.dalvilia.chate.clipboard.AppContextHolder;
import com.dalvilia.chate.ads.AudioUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks text against the sensitive-word list that the backend hands out (code 1052):
 * initKeyWord loads it, sensitivityCheck answers 0 (clean), 1 (with the words found) or 2 (the
 * list could not be had).
 */
public class SensitivityCheckUtils {
    private static List<String> words;

    private static SharedPreferences sp() {
        return AppContextHolder.getContext().getSharedPreferences("sensitive_words", Context.MODE_PRIVATE);
    }

    public static void initKeyWord() {
        load(null);
    }

    public static void sensitivityCheck(Context context, String text, BackHandler.SensitivityCallback callback) {
        if (words == null) {
            String cached = sp().getString("words", null);
            if (cached != null) {
                words = parse(cached);
            }
        }
        if (words != null) {
            check(text, callback);
            return;
        }
        load(() -> {
            if (words == null) {
                callback.checkText(2, new ArrayList<>(), text);
            } else {
                check(text, callback);
            }
        });
    }

    private static void check(String text, BackHandler.SensitivityCallback callback) {
        List<String> found = new ArrayList<>();
        for (String w : words) {
            if (!w.isEmpty() && text != null && text.contains(w)) {
                found.add(w);
            }
        }
        callback.checkText(found.isEmpty() ? 0 : 1, found, text);
    }

    private static List<String> parse(String json) {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (Exception e) {
            return null;
        }
        return list;
    }

    private static void load(Runnable then) {
        AudioUtils.sendWithDefaultRetry(AppContextHolder.getContext(), "1052", "", new BackHandler.RequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    String list = new JSONObject(result).getJSONArray("data").toString();
                    words = parse(list);
                    sp().edit().putString("words", list).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (then != null) then.run();
            }

            @Override
            public void onFailed(String message) {
                if (then != null) then.run();
            }

            @Override
            public void onError(String code, String message) {
                if (then != null) then.run();
            }
        });
    }
}
