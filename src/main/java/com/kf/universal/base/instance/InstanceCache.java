/*
 * Lazily builds and caches one instance per class through its no-argument constructor, even a
 * private one. Lookup is double-checked: a lock-free map read first, then a second read under the
 * class lock before constructing.
 */
package com.kf.universal.base.instance;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Caches one instance per class, created through its no-argument constructor.
 */

public class InstanceCache {
    private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    public static <T> T getInstance(Class<T> clazz) {
        Object object = instances.get(clazz);

        if (object != null) {
            return (T)object;
        }

        // Locking on the Class object stops two threads from constructing the same class twice.
        synchronized (clazz) {
            object = instances.get(clazz);

            if (object != null) {
                return (T)object;
            }

            try {
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                object = constructor.newInstance();
                instances.put(clazz, object);
            } catch (Exception e) {
                // Do nothing
            }
            // If construction fails, null is returned and nothing is cached, so a later call tries
            // again.
            return (T)object;
        }
    }

    public static void removeInstance(Class<?> clazz) {
        instances.remove(clazz);
    }

    public static void clearAll() {
        instances.clear();
    }

}
