package com.dalvilia.chate.ads;

import android.content.Context;

import com.dalvilia.chate.BackHandler;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Word extraction and summaries. A job first takes a task key (code 1049, request() or
 * extract()), then sends the text with it: keywords (1041) or summary (1042). The answer's "data"
 * object reaches onSuccess.
 */
public class WordExtractApi {
    private final Context context;

    public WordExtractApi(Context context) {
        this.context = context;
    }

    public void request(BackHandler.RequestCallback callback) {
        extract(callback);
    }

    public void extract(BackHandler.RequestCallback callback) {
        AudioUtils.sendWithDefaultRetry(context, "1049", "", new BackHandler.RequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    callback.onSuccess(new JSONObject(result).getString("data"));
                } catch (Exception e) {
                    callback.onFailed("");
                }
            }

            @Override
            public void onFailed(String message) {
                callback.onFailed(message);
            }

            @Override
            public void onError(String code, String message) {
                callback.onError(code, message);
            }
        });
    }

    public void extract(String key, String text, BackHandler.RequestCallback callback) {
        send("1041", key, text, callback);
    }

    public void summarize(String key, String text, BackHandler.RequestCallback callback) {
        send("1042", key, text, callback);
    }

    private void send(String code, String key, String text, BackHandler.RequestCallback callback) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("key", key);
        args.put("content", text);
        AudioUtils.requestChatWithRetry(context, code, new Gson().toJson(args), 0, new BackHandler.RequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.optInt("code") == 200) {
                        JSONObject data = json.getJSONObject("data");
                        JSONArray words = data.optJSONArray("results");
                        // the keywords come as plain strings; the screens read them as CompareInfos {word}
                        for (int i = 0; words != null && i < words.length(); i++) {
                            words.put(i, new JSONObject().put("word", words.getString(i)));
                        }
                        callback.onSuccess(data.toString());
                    } else {
                        callback.onFailed(json.optString("message"));
                    }
                } catch (Exception e) {
                    callback.onFailed("");
                }
            }

            @Override
            public void onFailed(String message) {
                callback.onFailed(message);
            }

            @Override
            public void onError(String code, String message) {
                callback.onError(code, message);
            }
        });
    }
}
