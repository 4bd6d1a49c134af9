package app.bridge.core;

import com.qiyukf.nimlib.sdk.mixpush.u5a61u9509u7aa6;

/**
 * The app context, and the push settings the host gave (null when it gave none).
 */
public class AppContextHolder extends app.im.session.AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    public u5a61u9509u7aa6 mixPushConfig;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }
}
