/*
 * Thin wrappers around MobclickAgent.onEvent that send analytics events, with overloads for a bare
 * event id, an id with one string value, or an id with a key-value map.
 */
package com.dalvilia.chate.utils;

import android.content.Context;

import com.dalvilia.chate.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import common.log.util.LogUtils;

public class UmengUtil {

    public static final String USER_INTENT ="user_intent";
    public static  void event(Context  context,String eventId){
        MobclickAgent.onEvent(context, eventId);
    }
    public static  void event(Context  context,String eventId,String eventMsg){
        MobclickAgent.onEvent(context, eventId,eventMsg);
    }
    public static  void event(Context  context,String eventId, HashMap<String, String> map){
        MobclickAgent.onEvent(context, eventId,map);
    }

    /**
     * 友盟记录-用户意向
     */
    public static void exportEvent(String page,String function){
        // Logs page and function locally, then reports them under user_intent with the application
        // instance as context; any exception is caught and only its message logged.
        try {
            LogUtils.log("点击事件 页面:" + page+" ;功能名:"+function+ "false");
            event(BaseApplication.getInstance(),USER_INTENT, "点击事件 页面：" + page+" ;功能名:"+function);
        } catch (Exception e) {
            LogUtils.logError(e.getMessage());
        }
    }
}
