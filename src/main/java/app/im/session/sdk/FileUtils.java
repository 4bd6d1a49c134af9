package app.im.session.sdk;

import com.qiyukf.unicorn.online.OnlineStatus;

import app.im.session.MixPushTypes.ServiceLocator;

/**
 * The messaging services the module registered, and the host's notification switch.
 */
public final class FileUtils {

    public static <T> T getInstance(Class<T> service) {
        return ServiceLocator.getService(service);
    }

    public static void notifyEvent(boolean on) {
        OnlineStatus.setStatus(on);
    }
}
