package app.push.mixpush.channel.channeleleven;

import app.push.mixpush.channel.SdkChannel;

/**
 * Honor push (type 11).
 */
public final class ChannelEleven extends SdkChannel {

    public ChannelEleven(int type) {
        super(type, "com.hihonor.push.sdk.HonorPushClient", "HONOR");
    }
}
