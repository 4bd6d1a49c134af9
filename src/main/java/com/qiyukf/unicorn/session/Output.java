package com.qiyukf.unicorn.session;

import android.text.TextUtils;

import org.json.JSONObject;

import im.sdk.lib.util.JsonUtil;

/**
 * What the shop part of a staff card says about the session: whether the staff introduces
 * themselves and whether the session was transferred.
 */
public class Output {
    private boolean introduce;
    private boolean transfer;

    public void parseJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            JSONObject object = JsonUtil.parseObject(json);
            introduce = JsonUtil.getBoolean(object, "needIntroduce");
            transfer = JsonUtil.getBoolean(object, "isTransfer");
        }
    }

    public boolean needIntroduce() {
        return introduce;
    }

    public boolean isTransfer() {
        return transfer;
    }
}
