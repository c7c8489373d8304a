package com.didichuxing.foundation.service;

import java.util.Iterator;

/**
 * Stands in for DiDi's foundation service loader: the same lookup as
 * {@link com.didichuxing.foundation.spi.ServiceLoader}, under the service package's name.
 */
public final class ServiceLoader<S> implements Iterable<S> {
    private final com.didichuxing.foundation.spi.ServiceLoader<S> loader;

    private ServiceLoader(Class<S> service) {
        loader = com.didichuxing.foundation.spi.ServiceLoader.load(service);
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return new ServiceLoader<>(service);
    }

    /** The first provider, or null when none is registered. */
    public S get() {
        return loader.get();
    }

    @Override
    public Iterator<S> iterator() {
        return loader.iterator();
    }
}
