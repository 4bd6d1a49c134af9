package app.push.mixpush.channel.channelsix;

import app.push.mixpush.channel.SdkChannel;

/**
 * Huawei push (type 6).
 */
public final class ChannelSix extends SdkChannel {

    public ChannelSix(int type) {
        super(type, "com.huawei.hms.api.HuaweiApiClient", "HUAWEI");
    }
}
