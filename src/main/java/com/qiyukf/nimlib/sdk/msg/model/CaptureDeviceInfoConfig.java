package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

/** Which device facts the client may capture, one flag each. */
public class CaptureDeviceInfoConfig implements Serializable {
    public final boolean first;
    public final boolean second;
    public final boolean third;

    public CaptureDeviceInfoConfig(boolean first, boolean second, boolean third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
