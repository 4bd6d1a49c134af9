package app.push.mixpush.channel;

import com.qiyukf.nimlib.sdk.mixpush.channel.PushType;

/**
 * Which push types can be suggested at all: the known ones.
 */
public final class SuggestConfig {

    private SuggestConfig() {
    }

    public static boolean isTypeEnabled(int type) {
        return PushType.fromValue(type) != PushType.UNKNOWN;
    }
}
