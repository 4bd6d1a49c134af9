package app.push.mixpush.channel.channelten;

import app.push.mixpush.channel.SdkChannel;

/**
 * OPPO push (type 10).
 */
public final class ChannelTen extends SdkChannel {

    public ChannelTen(int type) {
        super(type, "com.heytap.msp.push.HeytapPushManager", "OPPO", "OnePlus", "realme");
    }
}
