/*
 * Holds only the change-listener type; ToggleService wraps each changed Apollo toggle before
 * passing it here.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

/** The toggle service's types; {@link ToggleService} is the app's service. */
public interface ToggleServiceProvider {
    /** Told the toggle's new state each time it changes. */
    interface OnToggleChangedListener {
        void onToggleChanged(IToggle toggle);
    }
}
