package com.dalvilia.chate.task;

import android.content.Context;

import com.dalvilia.chate.BackHandler;
import com.dalvilia.chate.ads.AudioUtils;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Turns a video share link into the address of its video file (code 1040).
 */
public class VideoParseTask {
    private final Context context;

    public VideoParseTask(Context context) {
        this.context = context;
    }

    public void parse(String link, BackHandler.RequestCallback callback) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("url", link.trim());
        AudioUtils.sendWithDefaultRetry(context, "1040", new Gson().toJson(args), callback);
    }
}
