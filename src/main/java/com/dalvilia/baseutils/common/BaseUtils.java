package com.dalvilia.baseutils.common;

/**
 * App-wide ids of outside services.
 */
public class BaseUtils {
    public static String getWechatAppId() {
        return "YOUR_WECHAT_APP_ID";
    }
}
