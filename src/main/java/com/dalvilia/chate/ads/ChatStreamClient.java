package com.dalvilia.chate.ads;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.dalvilia.chate.callback.StreamCallback;
import com.dalvilia.chate.utils.Base64DES;
import com.dalvilia.chate.utils.Utils;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

/**
 * The assistant chat stream (code 1011): the chat so far and the assistant's system prompt go
 * out, the answer comes back as server-sent events. One stream runs at a time.
 */
public class ChatStreamClient {
    private static final ChatStreamClient INSTANCE = new ChatStreamClient();
    private EventSource current;

    public static ChatStreamClient getInstance() {
        return INSTANCE;
    }

    public void openStreamNew(String content, String system, StreamCallback callback) {
        cancel();
        JSONObject param = new JSONObject();
        param.put("content", content);
        param.put("system", system);
        current = open("1011", param, new EventSourceListener() {
            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                // events already on their way when the stream was cancelled (stop) are dropped
                if (eventSource != current) return;
                callback.onRetry(eventSource, "200", "", data);
            }

            @Override
            public void onClosed(EventSource eventSource) {
                callback.onStop();
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, Response response) {
                callback.onError();
            }
        });
    }

    public void cancel() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    /** Opens a stream of the given code; the listener hears it on the main thread. */
    static EventSource open(String code, Object param, EventSourceListener listener) {
        JSONObject body = new JSONObject();
        body.put("cmd", code);
        body.put("base", Utils.getBaseInfo());
        body.put("param", param);
        Request request = new Request.Builder()
                .url(NetRequest.HOST + "stream/c=" + code + "&v=4&a=aichate")
                .post(RequestBody.create(MediaType.parse("application/json"), Base64DES.encrypt2(body.toJSONString(), code)))
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        // Events already on their way to the main thread are dropped once the stream is cancelled.
        boolean[] cancelled = {false};
        EventSource[] source = new EventSource[1];
        EventSource handle = new EventSource() {
            @Override
            public Request request() {
                return source[0].request();
            }

            @Override
            public void cancel() {
                cancelled[0] = true;
                source[0].cancel();
            }
        };
        source[0] = EventSources.createFactory(NetRequest.client()).newEventSource(request, new EventSourceListener() {
            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                main.post(() -> {
                    if (!cancelled[0]) listener.onEvent(handle, id, type, data);
                });
            }

            @Override
            public void onClosed(EventSource eventSource) {
                main.post(() -> {
                    if (!cancelled[0]) listener.onClosed(handle);
                });
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, Response response) {
                main.post(() -> {
                    if (!cancelled[0]) listener.onFailure(handle, t, response);
                });
            }
        });
        return handle;
    }
}
