/*
 * Holds one StringParamsProvider in a static field, and each inject call replaces the previous
 * one.
 */
package com.kf.universal.base.inject;

import com.kf.universal.base.params.provider.StringParamsProvider;

/**
 * Holds the provider of the string params that every pay request carries.
 */
public final class StringParamsInjector {
    /**
     * Volatile so the latest injected provider is visible across threads.
     */
    private static volatile StringParamsProvider provider;

    private StringParamsInjector() {
    }

    public static void inject(StringParamsProvider paramsProvider) {
        provider = paramsProvider;
    }
}
