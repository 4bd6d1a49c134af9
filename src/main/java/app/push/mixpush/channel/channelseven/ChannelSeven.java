package app.push.mixpush.channel.channelseven;

import app.push.mixpush.channel.SdkChannel;

/**
 * Meizu push (type 7).
 */
public final class ChannelSeven extends SdkChannel {

    public ChannelSeven(int type) {
        super(type, "com.meizu.cloud.pushsdk.PushManager", "Meizu");
    }
}
