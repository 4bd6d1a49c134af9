/*
 * Builds and caches one java.lang.reflect.Proxy per interface, each backed by its own new Session
 * handler, so repeated requests for the same interface return the same instance.
 */
package app.rpc.transaction;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public final class ProxyFactory {

    private final Map<Class<?>, Object> proxies = new HashMap<>();

    public ProxyFactory() {}

    public <T> T getProxy(Class<T> type) {
        if (!type.isInterface()) {
            throw new IllegalArgumentException("only accept interface: " + type);
        }
        // Holding the lock across both lookup and insert stops two threads from creating separate
        // proxies for one interface.
        synchronized (proxies) {
            @SuppressWarnings("unchecked") T proxy = (T) proxies.get(type);
            if (proxy == null) {
                //noinspection unchecked
                proxy = (T) Proxy.newProxyInstance(type.getClassLoader(),
                        new Class[]{type}, new Session());
                proxies.put(type, proxy);
            }
            return proxy;
        }
    }
}
