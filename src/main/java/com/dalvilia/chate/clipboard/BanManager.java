package com.dalvilia.chate.clipboard;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dalvilia.chate.AppConstants;
import com.dalvilia.chate.dialog.NoticeDialog;
import com.dalvilia.chate.manager.bean.BanInfo;
import com.google.gson.Gson;

/**
 * Bans and flagged requests. A 406 reply records a violation for the user and shows the notice;
 * the params of the last reply that named illegal texts are kept so that the same request is not
 * sent again.
 */
public class BanManager {
    private static BanManager instance;
    private String userId = "";

    public static synchronized BanManager getInstance() {
        if (instance == null) {
            instance = new BanManager();
        }
        return instance;
    }

    private SharedPreferences sp() {
        return AppContextHolder.getContext().getSharedPreferences("ban_info", Context.MODE_PRIVATE);
    }

    /** The params of the last flagged request, "" when the last reply was clean. */
    public void setUserId(String params) {
        userId = params == null ? "" : params;
    }

    public String getUserId() {
        return userId;
    }

    public boolean hasUserId() {
        return !userId.isEmpty();
    }

    public BanInfo getBanInfo(String userid) {
        String json = sp().getString(userid, null);
        return json == null ? null : new Gson().fromJson(json, BanInfo.class);
    }

    public void removeBan(String userid) {
        sp().edit().remove(userid).apply();
    }

    /** Records one more violation, marks the state to be checked again, and shows the notice. */
    public void recordAndShowNotice(Activity activity, String userid) {
        BanInfo info = getBanInfo(userid);
        if (info == null) {
            info = new BanInfo();
            info.userid = userid;
        }
        info.count++;
        info.time = System.currentTimeMillis();
        sp().edit().putString(userid, new Gson().toJson(info)).apply();
        AppConstants.cachedFlag = true;
        if (activity != null && !activity.isFinishing()) {
            NoticeDialog dialog = new NoticeDialog(activity);
            dialog.setDialogMode(2);
            dialog.setViolationCount(info.count);
            dialog.show();
        }
    }

    public void update(Activity activity, String userid) {
        recordAndShowNotice(activity, userid);
    }
}
