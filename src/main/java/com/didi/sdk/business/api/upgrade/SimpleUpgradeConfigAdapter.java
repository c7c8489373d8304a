/*
 * Returns an empty host unless a subclass overrides getHost.
 */
package com.didi.sdk.business.api.upgrade;

/** An UpgradeConfig with defaults; subclasses override what differs. No host by default. */
public class SimpleUpgradeConfigAdapter implements UpgradeConfig {
    @Override
    public String getHost() {
        return "";
    }
}
