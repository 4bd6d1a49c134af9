package app.session.core.service;

import app.im.session.MixPushTypes.ServiceLocator;

/**
 * The service registered for an interface, under the name the chat fragment uses: see {@link ServiceLocator}.
 */
public final class FileUtils {
    public static <T> T getInstance(Class<T> service) {
        return ServiceLocator.getService(service);
    }
}
