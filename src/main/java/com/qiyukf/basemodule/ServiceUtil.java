/*
 * Finds implementations of a service interface with java.util.ServiceLoader, which reads provider
 * entries from META-INF/services through the thread context class loader. Each call builds a new
 * loader, so providers are instantiated again on every call.
 */
package com.qiyukf.basemodule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

/**
 * service加载工具
 */
public class ServiceUtil {

    public static <T> List<T> loadAll(Class<T> service) {
        ServiceLoader<T> load = ServiceLoader.load(service);
        Iterator<T> iterator = load.iterator();
        List<T> list = new ArrayList<>();
        while (iterator.hasNext()) {
            T instance = iterator.next();
            // Null entries are dropped, so the returned list holds only instances and is empty
            // when no provider exists.
            if (instance != null) {
                list.add(instance);
            }
        }
        return list;
    }

    public static <T> T loadFirst(Class<T> service) {
        ServiceLoader<T> load = ServiceLoader.load(service);
        Iterator<T> iterator = load.iterator();
        // Returns null when no provider is registered.
        if (iterator.hasNext()) {
            return iterator.next();
        }
        return null;
    }
}
