package com.didichuxing.foundation.spi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stands in for DiDi's foundation SPI loader: the providers of an interface listed in
 * {@code META-INF/services/<interface name>}, found with {@link java.util.ServiceLoader}.
 */
public final class ServiceLoader<S> implements Iterable<S> {
    private final List<S> providers = new ArrayList<>();

    private ServiceLoader(Class<S> service) {
        ClassLoader cl = service.getClassLoader();
        for (S s : java.util.ServiceLoader.load(service, cl != null ? cl : ClassLoader.getSystemClassLoader())) {
            providers.add(s);
        }
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return new ServiceLoader<>(service);
    }

    /** The first provider, or null when none is registered. */
    public S get() {
        return providers.isEmpty() ? null : providers.get(0);
    }

    @Override
    public Iterator<S> iterator() {
        return providers.iterator();
    }
}
