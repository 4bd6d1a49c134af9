package app.media.upload.file;

import app.im.session.MixPushTypes.ServiceLocator;

/**
 * Finds the module's service of a kind (the translate service, say).
 */
public final class SessionMenuHelper {

    public static <T> T getService(Class<T> service) {
        return ServiceLocator.getService(service);
    }
}
