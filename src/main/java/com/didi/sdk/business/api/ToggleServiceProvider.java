package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

/** The toggle service's contract; {@link ToggleService} is the app's one. */
public interface ToggleServiceProvider {
    /** Told the toggle's new state each time it changes. */
    interface OnToggleChangedListener {
        void onToggleChanged(IToggle toggle);
    }

    void init(ToggleConfig config);

    void refresh();

    ToggleApi.Toggle getToggle(String name, boolean defaultAllow, OnToggleChangedListener listener);

    void addListener(String name, OnToggleChangedListener listener);
}
