package com.dalvilia.chate.versionupdate;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.dalvilia.chate.BackHandler;
import com.dalvilia.chate.ads.AudioUtils;
import com.dalvilia.chate.utils.SPUtils;
import com.dalvilia.chate.utils.Utils;

import org.json.JSONObject;

/**
 * Whether this version of the app may still be used, and the update offer. The lowest usable
 * version and the latest one are what the server last reported ("min_version_code",
 * "latest_version_code" and "latest_version_name" in the settings); none reported means usable
 * and up to date.
 */
public class VersionChecker {
    private final Activity activity;

    public VersionChecker(Activity activity) {
        this.activity = activity;
    }

    private long versionCode() {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            return info.getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }

    public boolean isValid() {
        return versionCode() >= (int) SPUtils.get("min_version_code", 0);
    }

    /**
     * Asks the backend (code 1045) for the versions it serves, keeps them for isValid, then offers
     * the update when a newer version is known; type 1 is the check at start, which stays quiet
     * otherwise.
     */
    public void check(int type) {
        AudioUtils.sendWithDefaultRetry(activity, "1045", "{\"version_code\":" + versionCode() + "}", new BackHandler.RequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    SPUtils.put("min_version_code", json.getInt("min_version_code"));
                    SPUtils.put("latest_version_code", json.getInt("latest_version_code"));
                    SPUtils.put("latest_version_name", json.getString("latest_version_name"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                offer(type);
            }

            @Override
            public void onFailed(String message) {
                offer(type);
            }
        });
    }

    private void offer(int type) {
        if (activity.isFinishing()) {
            return;
        }
        int latest = (int) SPUtils.get("latest_version_code", 0);
        if (latest > versionCode()) {
            Utils.showTip(activity, "发现新版本 " + SPUtils.get("latest_version_name", ""), "以后再说", "知道了", null);
        } else if (type != 1) {
            Utils.showTip(activity, "已是最新版本", "取消", "知道了", null);
        }
    }
}
