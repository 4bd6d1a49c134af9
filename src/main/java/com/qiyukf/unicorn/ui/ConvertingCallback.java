/*
 * A custom attachment registered under type 11124 that carries an app key, a session id, a foreign
 * id and a device id under matching JSON keys. It has only setters.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;


@JsonField(value = 11124)
public class ConvertingCallback extends CustomAttachment {

    @JsonKey(value = "appkey")
    private String appkey;

    /**
     * Unlike the three string identifiers, the session id is a long, and it stays 0 until set.
     */
    @JsonKey(value = "sessionId")
    private long sessionId;

    @JsonKey(value = "foreignId")
    private String foreignId;

    @JsonKey(value = "deviceId")
    private String deviceId;

    public final void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    /**
     * 设备ID
     */
    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setForeignId(String foreignId) {
        this.foreignId = foreignId;
    }

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

}
