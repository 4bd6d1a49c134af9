/*
 * Attachment tagged 5 holding a deviceid string, null until setLevel is called.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;

@JsonField(value = 5)
public class DeviceInfo extends CustomAttachment {

    @JsonKey(value = "deviceid")
    private String deviceId;

    public DeviceInfo() {
    }

    /**
     * Stores the device id, not a level.
     */
    public final void setLevel(String str) {
        this.deviceId = str;
    }
}
