package com.dalvilia.chate.ads;

import android.content.Context;

import com.dalvilia.chate.BackHandler;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Sends the signed-in user's profile (name, phone, WeChat) to the backend (code 1044).
 */
public class UserInfoUpdater {
    private final Context context;

    public UserInfoUpdater(Context context) {
        this.context = context;
    }

    public interface UpdateCallback {
        void onSuccess(String message);

        void onFailed(String message);
    }

    public void update(UpdateCallback callback) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("name", UserBizInfo.instance().name);
        args.put("telephone", UserBizInfo.instance().telephone);
        args.put("weixin", UserBizInfo.instance().weixin);
        AudioUtils.sendWithDefaultRetry(context, "1044", new Gson().toJson(args), new BackHandler.RequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    callback.onSuccess(new JSONObject(result).optString("descinfo"));
                } catch (Exception e) {
                    callback.onFailed("");
                }
            }

            @Override
            public void onFailed(String message) {
                callback.onFailed(message);
            }
        });
    }
}
