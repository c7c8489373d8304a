package com.didi.sdk.business.api;

/** App-wide services the business code reads its settings through. */
public final class ConfigService {
    /** The clock business timing runs on. */
    public interface TimeProvider {
        long currentTimeInSeconds();
    }

    private static final ConfigService INSTANCE = new ConfigService();
    private final TimeProvider timeProvider = () -> System.currentTimeMillis() / 1000;

    public static ConfigService getInstance() {
        return INSTANCE;
    }

    public TimeProvider getTimeProvider() {
        return timeProvider;
    }
}
