/*
 * Process-wide singleton that finds service implementations through the SPI ServiceLoader and
 * caches the first one found for each interface in a concurrent map.
 */
package com.didi.commoninterfacelib;

import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceLocator {
    private static ServiceLocator INSTANCE = new ServiceLocator();
    private Map<Class, Object> services = new ConcurrentHashMap();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public <S> S getService(Class<S> sClass) {
        S service = (S) this.services.get(sClass);
        // On a cache miss only the first implementation is taken and stored. If none is found,
        // null is returned and nothing is cached, so the next call searches again.
        if (service == null) {
            Iterator<S> iterator = ServiceLoader.load(sClass).iterator();
            if (iterator.hasNext()) {
                service = iterator.next();
                this.services.put(sClass, service);
            }
        }
        return service;
    }

    /**
     * Not cached: each call starts a fresh ServiceLoader iteration over every implementation.
     */
    public <S> Iterator<S> getServices(Class<S> clazz) {
        return ServiceLoader.load(clazz).iterator();
    }
}
