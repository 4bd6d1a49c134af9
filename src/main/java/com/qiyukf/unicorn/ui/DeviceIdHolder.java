/*
 * Attachment tagged 501 whose one field, deviceid, is filled from Device.getDeviceId() when the
 * object is built.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.util.Device;

@JsonField(value = 501)
public final class DeviceIdHolder extends CustomAttachment {

    @JsonKey(value = "deviceid")
    private String deviceId = Device.getDeviceId();

    public DeviceIdHolder() {
    }
}
