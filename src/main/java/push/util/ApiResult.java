/*
 * Holds two channel ids, added once at class load; getChannelIds returns that same mutable set.
 */
package push.util;

import java.util.HashSet;

public final class ApiResult {

    private static final HashSet<String> channelIds = new HashSet<>();

    static {
        channelIds.add("nim");
        channelIds.add("notify_foreground");
    }

    public static HashSet<String> getChannelIds() {
        return channelIds;
    }
}
