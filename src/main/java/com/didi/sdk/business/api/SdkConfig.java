/*
 * Looks up the host's Provider through ServiceLoader and hands back its configs, or null when no
 * provider is registered.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.business.api.upgrade.UpgradeConfig;
import com.didichuxing.foundation.spi.ServiceLoader;

/** SDK configs a host registers through SPI ({@link Provider}); null for each it leaves to the app. */
public final class SdkConfig {
    public interface Provider {
        OmegaConfig getOmegaConfig(Context context);

        UpgradeConfig getUpgradeConfig(Context context);
    }

    private static final SdkConfig INSTANCE = new SdkConfig();

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public OmegaConfig getOmegaConfig(Context context) {
        // The provider is looked up anew on every call and is not cached, so each getter does its
        // own ServiceLoader lookup.
        Provider p = ServiceLoader.load(Provider.class).get();
        return p == null ? null : p.getOmegaConfig(context);
    }

    public UpgradeConfig getUpgradeConfig(Context context) {
        Provider p = ServiceLoader.load(Provider.class).get();
        return p == null ? null : p.getUpgradeConfig(context);
    }
}
