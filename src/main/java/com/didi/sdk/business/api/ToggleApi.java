/*
 * Adds isAllowed to Apollo's IToggle; ToggleService.wrap backs it with allow().
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

/** The toggle type the toggle service hands out. */
public interface ToggleApi {
    interface Toggle extends IToggle {
        boolean isAllowed();
    }
}
