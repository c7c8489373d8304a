/*
 * Stores the DRN config in a volatile field, so a config set by init on one thread is seen by
 * others. The config is null before init.
 */
package com.didi.sdk.business.api;

/** Holds the DRN module's config from start on. */
public final class DrnManager {
    private static final DrnManager INSTANCE = new DrnManager();
    private volatile DrnConfig config;

    public static DrnManager getInstance() {
        return INSTANCE;
    }

    public void init(DrnConfig config) {
        this.config = config;
    }

    public DrnConfig getConfig() {
        return config;
    }
}
