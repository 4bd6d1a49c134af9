package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.base.annotation.Meta;
import com.qiyukf.unicorn.util.Device;
import jsonlib.core.mapping.tags.serial.field.Info;

@Meta(501)
public final class DeviceIdHolder extends CustomAttachment {

    /**
     * Read once when the object is built; there is no setter.
     */
    @Info(value = "deviceid")
    private String deviceId = Device.getDeviceId();

    public DeviceIdHolder() {
    }
}
