package com.dalvilia.chate.clipboard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalvilia.chate.utils.CommonSetting;

import org.json.JSONObject;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a feedback picture to the backend (code 1048); the address it gets back is kept as
 * CommonSetting's feedback URL for the report that follows.
 */
public class ImageUploader {
    private static ImageUploader instance;

    public static synchronized ImageUploader getLength(Context context) {
        if (instance == null) {
            instance = new ImageUploader();
        }
        return instance;
    }

    public void setSize(Context context, String path, String type, ParseCallback.UploadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Request request = new Request.Builder()
                        .url("https://ser.northwind.example/chat/upload/c=1048&type=" + type)
                        .post(RequestBody.create(MediaType.parse("image/" + type), new File(path)))
                        .build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    String url = new JSONObject(response.body().string()).getString("url");
                    main.post(() -> {
                        CommonSetting.instance().setFeedBackUrl(url);
                        callback.onSuccess();
                    });
                }
            } catch (Exception e) {
                main.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
