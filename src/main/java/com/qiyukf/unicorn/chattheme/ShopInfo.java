/*
 * Holds a shop's id, name and logo as a session-info record, filled by the constructor, from a
 * map, or from a JSON string. The session-info getters map onto these fields: the account is the
 * logo and the title is the id.
 */
package com.qiyukf.unicorn.chattheme;

import android.text.TextUtils;

import com.qiyukf.unicorn.notify.message.SessionInfo;

import im.sdk.lib.util.JsonUtil;

import java.util.HashMap;

import org.json.JSONObject;

public final class ShopInfo implements SessionInfo {
    private String id;
    private String logo;
    private String name;

    public ShopInfo(String id, String name, String logo) {
        this.id = id;
        this.name = name;
        this.logo = logo;
    }

    public ShopInfo() {
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * A key absent from the map becomes the text "null", because String.valueOf turns a null value
     * into that string. A null map leaves every field unchanged.
     */
    public final void fillFromMap(HashMap<String, Object> map) {
        if (map != null) {
            this.id = String.valueOf(map.get("id"));
            this.name = String.valueOf(map.get("name"));
            this.logo = String.valueOf(map.get("logo"));
        }
    }

    /**
     * Empty input, or text that yields no JSON object, leaves the fields as they were.
     */
    public final void parseJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            JSONObject object = JsonUtil.parseObject(json);
            if (object != null) {
                this.id = JsonUtil.getString(object, "id");
                this.name = JsonUtil.getString(object, "name");
                this.logo = JsonUtil.getString(object, "logo");
            }
        }
    }

    @Override
    public final String getAccount() {
        return this.logo;
    }

    @Override
    public final String getTitle() {
        return this.id;
    }
}
