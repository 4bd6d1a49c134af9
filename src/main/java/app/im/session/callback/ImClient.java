package app.im.session.callback;

import app.rpc.transaction.ProxyFactory;

/**
 * Hands out the SDK's service interfaces; each call on one runs as a transaction.
 */
public final class ImClient {
    private static final ProxyFactory proxies = new ProxyFactory();

    public static <T> T getService(Class<T> service) {
        return proxies.getProxy(service);
    }
}
