package com.dalvilia.chate.ads;

import android.content.Context;

import com.dalvilia.chate.BackHandler;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Sends a rating or a feedback report to the backend (code 1043): its title, kind, text, contact
 * and picture addresses.
 */
public class EvaluationDialog {
    private final Context context;

    public EvaluationDialog(Context context) {
        this.context = context;
    }

    public void show(String title, String type, String content, String contact, String images, BackHandler.RequestCallback callback) {
        send(title, type, content, contact, images, callback);
    }

    public void send(String title, String type, String content, String contact, String images, BackHandler.RequestCallback callback) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("title", title);
        args.put("type", type);
        args.put("content", content);
        args.put("contact", contact);
        args.put("images", images);
        AudioUtils.sendWithDefaultRetry(context, "1043", new Gson().toJson(args), callback);
    }
}
