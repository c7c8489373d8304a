/*
 * Holds one ContextParamsProvider in a static field: inject replaces it and getProvider returns
 * it, giving null until inject has run.
 */
package com.kf.universal.base.inject;

import com.kf.universal.base.params.provider.ContextParamsProvider;

/**
 * Holds the provider of the common params that every pay request carries.
 */
public final class ContextParamsInjector {
    /**
     * Volatile so a provider injected on one thread is seen on others.
     */
    private static volatile ContextParamsProvider provider;

    private ContextParamsInjector() {
    }

    public static void inject(ContextParamsProvider paramsProvider) {
        provider = paramsProvider;
    }

    public static ContextParamsProvider getProvider() {
        return provider;
    }
}
