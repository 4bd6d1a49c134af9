package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.base.annotation.Meta;
import jsonlib.core.mapping.tags.serial.field.Info;

@Meta(5)
public class DeviceInfo extends CustomAttachment {

    @Info(value = "deviceid")
    private String deviceId;

    public DeviceInfo() {
    }

    /**
     * setLevel is the only writer of deviceId, which otherwise stays null.
     */
    public final void setLevel(String str) {
        this.deviceId = str;
    }
}
