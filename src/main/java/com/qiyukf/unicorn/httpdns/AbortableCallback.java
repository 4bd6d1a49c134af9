package com.qiyukf.unicorn.httpdns;

import com.qiyukf.unicorn.ui.ChatRoom;

import org.json.JSONObject;

import app.im.session.callback.AudioConfig;

/**
 * Asks the server's HTTP side for the visitor's login info (GET path?appkey=...), read as a
 * ChatRoom; a failed request reports its exception.
 */
public final class AbortableCallback {

    public static void offset(String path, String appKey, AudioConfig callback) {
        try {
            ChatRoom info = new ChatRoom();
            info.fromJson(new JSONObject(RequestSender.get(path + "?appkey=" + appKey, "GET", "1")));
            callback.onSuccess(info);
        } catch (Exception e) {
            callback.onException(e);
        }
    }
}
