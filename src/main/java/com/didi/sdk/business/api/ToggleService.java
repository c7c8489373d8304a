/*
 * Wraps Apollo. init starts it with a ToggleConfig and fetches at once, getToggle reads a toggle
 * and can subscribe to its changes, and wrap adapts each IToggle to ToggleApi.Toggle. The shorter
 * getToggle forms fill in a false default and no listener.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Experiment;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * The app's toggles, over Apollo: a toggle is read anew on every call (off unless set), and
 * listeners hear of each change that {@link #refresh()} finds.
 */
public final class ToggleService implements ToggleServiceProvider {
    private static final ToggleService INSTANCE = new ToggleService();

    public static ToggleService getInstance() {
        return INSTANCE;
    }

    public void init(ToggleConfig config) {
        final ToggleConfig.ParamsProvider params = config.paramsProvider;
        // A method reference to getParams is passed rather than its result, so Apollo gets fresh
        // params at each fetch.
        Apollo.init(config.application, config.baseUrl, config.namespace, params == null ? null : params::getParams);
        refresh();
    }

    public void refresh() {
        Apollo.refresh();
    }

    public ToggleApi.Toggle getToggle(String name) {
        return getToggle(name, false, null);
    }

    public ToggleApi.Toggle getToggle(String name, boolean defaultAllow) {
        return getToggle(name, defaultAllow, null);
    }

    public ToggleApi.Toggle getToggle(String name, OnToggleChangedListener listener) {
        return getToggle(name, false, listener);
    }

    /** The toggle now; the listener, when given, hears of its later changes. */
    public ToggleApi.Toggle getToggle(String name, boolean defaultAllow, OnToggleChangedListener listener) {
        if (listener != null) {
            // Each call with a listener registers a new Apollo listener, which wraps the changed
            // toggle before passing it on.
            Apollo.addToggleChangedListener(name, t -> listener.onToggleChanged(wrap(t)));
        }
        return wrap(Apollo.getToggle(name, defaultAllow));
    }

    /** Tells the listener the toggle's state now and at each later change. */
    public void addListener(String name, OnToggleChangedListener listener) {
        // The current state is delivered through the same listener, right after that listener is
        // registered for later changes.
        listener.onToggleChanged(getToggle(name, false, listener));
    }

    private static ToggleApi.Toggle wrap(IToggle t) {
        return new ToggleApi.Toggle() {
            // isAllowed and allow both read the underlying toggle's allow(), so the two always
            // agree.
            @Override public boolean isAllowed() { return t.allow(); }
            @Override public String getName() { return t.getName(); }
            @Override public boolean allow() { return t.allow(); }
            @Override public Experiment getExperiment() { return t.getExperiment(); }
            @Override public String toString() { return t.toString(); }
        };
    }
}
