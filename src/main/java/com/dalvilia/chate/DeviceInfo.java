package com.dalvilia.chate;

import android.content.Context;
import android.os.Build;

import com.dalvilia.chate.clipboard.AppContextHolder;
import com.dalvilia.chate.utils.Utils;

import java.util.Locale;

/**
 * Facts about this device and install, sent with registrations and reports.
 */
public class DeviceInfo {
    private static DeviceInfo instance;
    /** The app's package name, the key the server knows the app by. */
    public String placeholder = "";
    public String deviceId = "";
    public String platform = "";
    public String language = "";
    public String appVersion = "";
    public String deviceSummary = "";
    public String userAgent = "";

    public static synchronized DeviceInfo getInstance() {
        if (instance == null) instance = new DeviceInfo();
        return instance;
    }

    public void collectDeviceInfo() {
        Context context = AppContextHolder.getContext();
        placeholder = context.getPackageName();
        deviceId = Utils.getDeviceId(context);
        platform = "android";
        language = Locale.getDefault().getLanguage();
        appVersion = Utils.getVersionName();
        deviceSummary = Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
        String agent = System.getProperty("http.agent");
        userAgent = agent == null ? "" : agent;
    }
}
