package com.dalvilia.chate.utils;

import android.content.Context;

import com.dalvilia.chate.BackHandler;
import com.dalvilia.chate.ads.AudioUtils;
import com.dalvilia.chate.clipboard.ImageUploader;
import com.dalvilia.chate.clipboard.ParseCallback;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Speech to text of a video (code 1051). A local file is uploaded first. The listener gets
 * 2 with the text, 3 with a refusal (quota used, flagged) or 4 with a failure.
 */
public class RecordTrans {
    private final Context context;
    private final BackHandler.RecordListener listener;

    public RecordTrans(Context context, BackHandler.RecordListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void startRecordTrans(String path, boolean local) {
        if (!local) {
            transcribe(path);
            return;
        }
        ImageUploader.getLength(context).setSize(context, path, "mp4", new ParseCallback.UploadCallback() {
            @Override
            public void onSuccess() {
                transcribe(CommonSetting.instance().getFeedBackUrl());
            }

            @Override
            public void onError(String message) {
                listener.onResult(4, "上传失败");
            }
        });
    }

    private void transcribe(String url) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("url", url);
        AudioUtils.requestChatWithRetry(context, "1051", new Gson().toJson(args), 0, new BackHandler.RequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.optInt("code") == 200) {
                        JSONArray parts = json.getJSONObject("data").getJSONArray("results");
                        StringBuilder text = new StringBuilder();
                        for (int i = 0; i < parts.length(); i++) {
                            text.append(parts.getString(i));
                        }
                        listener.onResult(2, text.toString());
                    } else {
                        listener.onResult(3, json.optString("message"));
                    }
                } catch (Exception e) {
                    listener.onResult(4, "识别失败");
                }
            }

            @Override
            public void onFailed(String message) {
                listener.onResult(4, message == null || message.isEmpty() ? "识别失败" : message);
            }

            @Override
            public void onError(String code, String message) {
                listener.onResult(4, message);
            }
        });
    }
}
