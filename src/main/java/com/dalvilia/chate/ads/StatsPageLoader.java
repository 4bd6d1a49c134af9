package com.dalvilia.chate.ads;

import com.alibaba.fastjson.JSON;
import com.dalvilia.chate.BackHandler;
import com.dalvilia.chate.network.bean.ParamsInfos;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

/**
 * The creation streams: magic chat (1012), rewrite (1019), deep rewrite (1020) and the
 * writing stream (1038). Each event's JSON reaches the listener as its last argument.
 */
public class StatsPageLoader {
    private static final StatsPageLoader INSTANCE = new StatsPageLoader();
    private EventSource current;

    public static StatsPageLoader getInstance() {
        return INSTANCE;
    }

    public void sendMagicChatStream(ParamsInfos params, BackHandler.StreamListener listener) {
        send("1012", params, listener);
    }

    public void sendPseudoBd(ParamsInfos params, BackHandler.StreamListener listener) {
        send("1019", params, listener);
    }

    public void sendPseudoMaxBd(ParamsInfos params, BackHandler.StreamListener listener) {
        send("1020", params, listener);
    }

    public void sendBdStream(ParamsInfos params, BackHandler.StreamListener listener) {
        send("1038", params, listener);
    }

    public void cancel() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    private void send(String code, ParamsInfos params, BackHandler.StreamListener listener) {
        cancel();
        current = ChatStreamClient.open(code, JSON.parse(new Gson().toJson(params)), new EventSourceListener() {
            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                // A flagged request names its illegal texts: those go to onIllegal, with the
                // message, and the stream ends.
                JSONArray words = null;
                String message = "";
                try {
                    JSONObject json = new JSONObject(data);
                    words = json.optJSONArray("illegalTexts");
                    message = json.optString("message");
                } catch (Exception ignored) {
                    // not JSON: handed on as it is
                }
                if (words == null) {
                    listener.onEvent(eventSource::cancel, id, type, data);
                    return;
                }
                List<String> list = new ArrayList<>();
                for (int i = 0; i < words.length(); i++) {
                    list.add(words.optString(i));
                }
                eventSource.cancel();
                listener.onIllegal(data, list, message);
            }

            @Override
            public void onClosed(EventSource eventSource) {
                listener.onComplete();
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, Response response) {
                listener.onFailure();
            }
        });
    }
}
