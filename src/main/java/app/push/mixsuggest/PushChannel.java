package app.push.mixsuggest;

import android.content.Context;

/**
 * A third party push channel.
 */

public interface PushChannel {
    /**
     * @param context Context of application.
     * @return true if this third party push channel can be used in this application.
     */
    boolean isSupported(Context context);

    /**
     * Registers this application with the third party push channel.
     *
     * @param context Context of application.
     * @param appId app id at the channel.
     * @param appKey app key at the channel.
     * @param appPasscode passcode at the channel.
     */
    void register(Context context, String appId, String appKey, String appPasscode);

    /**
     * Binds a configuration object to this third party push channel.
     *
     * @param context Context of application.
     * @param configuration configuration to bind.
     */
    void bindConfig(Context context, Object configuration);

    /**
     * Unregisters from this third party push channel.
     *
     * @param deviceToken token to be unregistered
     */
    void unregister(String deviceToken);
}
