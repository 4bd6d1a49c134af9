package app.push.mixpush.channel;

import android.content.Context;
import android.os.Build;

import app.push.mixsuggest.AbortableCallback;

/**
 * A maker's push channel can be suggested when its push SDK is in the app and the device is one of
 * that maker's. The SDK declares its own components, so the app's manifest needs nothing more.
 */
public abstract class SdkChannel extends AbortableCallback {

    private final String sdkClass;
    private final String[] makers;

    protected SdkChannel(int type, String sdkClass, String... makers) {
        super(type);
        this.sdkClass = sdkClass;
        this.makers = makers;
    }

    @Override
    protected final boolean isSdkFound() {
        try {
            Class.forName(sdkClass);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Override
    protected final boolean checkManifest(Context context) {
        return true;
    }

    @Override
    protected final boolean isFrameworkSupported(Context context) {
        for (String maker : makers) {
            if (maker.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }
}
