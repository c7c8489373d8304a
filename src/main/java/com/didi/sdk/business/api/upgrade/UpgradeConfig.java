/*
 * A single-method contract; UpgradeManager logs the host of the config it holds.
 */
package com.didi.sdk.business.api.upgrade;

/** Where the upgrade check asks for a new version. */
public interface UpgradeConfig {
    String getHost();
}
