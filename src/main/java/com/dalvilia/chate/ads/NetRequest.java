package com.dalvilia.chate.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvilia.chate.utils.Base64DES;
import com.dalvilia.chate.utils.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the app's coded requests to its backend, the same way AiChatApi does: a POST to
 * {url}/c={code}&v={version}&a=aichate whose body is Base64DES of {"cmd", "base", "param"}.
 * Answers come back on the main thread.
 */
public class NetRequest {
    public static final NetRequest INSTANCE = new NetRequest();
    static final String HOST = "https://ser.northwind.example/chat/";
    private static OkHttpClient client;

    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(180, TimeUnit.SECONDS)
                    .writeTimeout(180, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /** The address of the plain requests. */
    public String getPosition(Context context) {
        return HOST + "api2";
    }

    /** The address of the checked and chat requests. */
    public String create(Context context) {
        return HOST + "api1";
    }

    public interface ResponseCallback {
        void success(String response);

        /** An HTTP status, or -1 when no answer came. */
        void fail(int error);

        void progress(float pro);
    }

    public static class RequestBuilder {
        private String url;
        private String token = "";
        private String code;
        private String params = "";

        public RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        public RequestBuilder setCode(String code) {
            this.code = code;
            return this;
        }

        public RequestBuilder setParams(String params) {
            this.params = params;
            return this;
        }

        public void send(int version, ResponseCallback callback) {
            post(url + "/c=" + code + "&v=" + version + "&a=aichate", callback);
        }

        public void sendWithFlag(int version, int flag, ResponseCallback callback) {
            post(url + "/c=" + code + "&v=" + version + "&f=" + flag + "&a=aichate", callback);
        }

        private void post(String address, ResponseCallback callback) {
            JSONObject body = new JSONObject();
            body.put("cmd", code);
            body.put("base", Utils.getBaseInfo());
            Object param = params;
            try {
                param = JSON.parse(params);
            } catch (Exception ignored) {
                // plain text params go as they are
            }
            body.put("param", param == null ? "" : param);
            Request.Builder request = new Request.Builder().url(address)
                    .post(RequestBody.create(MediaType.parse("application/json"), Base64DES.encrypt2(body.toJSONString(), code)));
            if (token != null && !token.isEmpty()) {
                request.addHeader("token", token);
            }
            Handler main = new Handler(Looper.getMainLooper());
            client().newCall(request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.fail(-1));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String text;
                    try {
                        text = response.body().string();
                    } catch (IOException e) {
                        response.close();
                        main.post(() -> callback.fail(-1));
                        return;
                    }
                    int status = response.code();
                    response.close();
                    main.post(() -> {
                        if (status / 100 == 2) {
                            callback.progress(1f);
                            callback.success(text);
                        } else {
                            callback.fail(status);
                        }
                    });
                }
            });
        }
    }
}
