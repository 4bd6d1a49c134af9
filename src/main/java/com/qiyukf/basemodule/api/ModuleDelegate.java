/*
 * Declares how a caller opens a page from JSON, pushes status as a flag plus JSON text, reads a
 * code and dispatches module scheme requests.
 */
package com.qiyukf.basemodule.api;

import android.content.Context;

import org.json.JSONObject;

/**
 * 模块化对外代理
 */
public interface ModuleDelegate {

    void openPage(Context context, JSONObject jo);

    void notifyStatus(int flag, String json);

    int getCode();

    boolean dispatch(Context context, String module, String scheme, int sourceType, String source);
}
