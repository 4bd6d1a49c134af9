package app.push.mixpush.channel.channelnine;

import app.push.mixpush.channel.SdkChannel;

/**
 * Vivo push (type 9).
 */
public final class ChannelNine extends SdkChannel {

    public ChannelNine(int type) {
        super(type, "com.vivo.push.PushClient", "vivo");
    }
}
