/*
 * Request, sent as a custom attachment, that switches or updates the user's contact card: custom
 * fields as a JSON array, a message, a bid, mobile, email and device id. Most setters write a
 * field whose name differs from its JSON key, so pick setters by key.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;


import org.json.JSONArray;

/**
 *
 * 切换更新用户名片资料
 *
 */
@JsonField(value = 83)
public class UserContactRequest extends CustomAttachment {

    /**
     * 自定义字段
     */
    @JsonKey(value = "customFields")
    private JSONArray position;

    /**
     * 消息内容
     */
    @JsonKey(value = "message")
    private String icon;

    /**
     * Bound to bid and set through setName.
     */
    @JsonKey(value = "bid")
    private String name;


    /**
     * 用户手机
     */
    @JsonKey(value = "mobile")
    private String mobile;


    /**
     * 用户邮箱
     */
    @JsonKey(value = "email")
    private String email;


    /**
     * 设备id
     */
    @JsonKey(value = "deviceid")
    private String id;


    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setPosition(JSONArray position) {
        this.position = position;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Writes deviceid.
     */
    public final void setLevel(String id) {
        this.id = id;
    }

}
