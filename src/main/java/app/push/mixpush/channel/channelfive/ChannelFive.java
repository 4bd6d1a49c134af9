package app.push.mixpush.channel.channelfive;

import app.push.mixpush.channel.SdkChannel;

/**
 * Xiaomi push (type 5).
 */
public final class ChannelFive extends SdkChannel {

    public ChannelFive(int type) {
        super(type, "com.xiaomi.mipush.sdk.MiPushClient", "Xiaomi", "Redmi");
    }
}
