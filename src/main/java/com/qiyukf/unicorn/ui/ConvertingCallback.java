package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.base.tag.AttachType;

import serial.json.core.bind.annotation.JsonBind;

/**
 * All four values have setters and no getters in this class.
 */
@AttachType(11124)
public class ConvertingCallback extends CustomAttachment {

    @JsonBind.Key(value = "appkey")
    private String appkey;

    /**
     * sessionId defaults to 0 and the three strings to null if their setters are never called.
     */
    @JsonBind.Key(value = "sessionId")
    private long sessionId;

    @JsonBind.Key(value = "foreignId")
    private String foreignId;

    @JsonBind.Key(value = "deviceId")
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
