package com.dalvilia.chate.clipboard;

import android.content.Context;

import com.dalvilia.chate.BackHandler;
import com.dalvilia.chate.ads.AudioUtils;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.utils.CommonSetting;

import org.json.JSONObject;

/**
 * Asks the backend (code 1003) whether the signed-in user is VIP and stores the answer for
 * VipManager. Signed out, the stored state is cleared.
 */
public class VipManager2 {
    private static VipManager2 instance;
    private final Context context;

    private VipManager2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized VipManager2 getInstance(Context context) {
        if (instance == null) {
            instance = new VipManager2(context);
        }
        return instance;
    }

    public void checkVip(String from, BackHandler.RequestCallback callback) {
        if (!UserBizInfo.instance().isValid()) {
            CommonSetting.instance().setVipStatus("0");
            CommonSetting.instance().setVipEndTime("");
            return;
        }
        AudioUtils.requestWithStatusCheck(context, "1003", "{\"from\":\"" + from + "\"}", 0, new BackHandler.RequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    CommonSetting.instance().setVipStatus(json.optString("vip", "0"));
                    CommonSetting.instance().setVipEndTime(json.optString("endtime", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(String message) {
                if (callback != null) {
                    callback.onFailed(message);
                }
            }
        });
    }
}
