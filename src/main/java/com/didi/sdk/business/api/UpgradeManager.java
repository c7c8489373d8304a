/*
 * Keeps the UpgradeConfig in a volatile field so that any thread sees the latest one. getConfig
 * returns null until setConfig runs, and each set logs the host.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.business.api.upgrade.UpgradeConfig;

/** Holds the upgrade config the app starts with. */
public final class UpgradeManager {
    private static final UpgradeManager INSTANCE = new UpgradeManager();
    private volatile UpgradeConfig config;

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(UpgradeConfig config) {
        this.config = config;
        Logger2.getInstance().info("UpgradeManager", "upgrade host " + config.getHost());
    }

    public UpgradeConfig getConfig() {
        return config;
    }
}
