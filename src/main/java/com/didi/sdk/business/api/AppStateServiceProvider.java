/*
 * Turns the count of started activities into a foreground or background state. Listeners hear only
 * the switches, not every count change.
 */
package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Whether the app is in the foreground (some activity started); listeners hear each switch. */
public final class AppStateServiceProvider {
    public static final int STATE_FOREGROUND = 1;
    public static final int STATE_BACKGROUND = 0;

    public interface ForegroundStateChangeListener {
        void onForegroundStateChanged(int backgroundState);
    }

    private static final AppStateServiceProvider INSTANCE = new AppStateServiceProvider();
    private final List<ForegroundStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Started activities counted from AppHelper's start and stop callbacks, guarded by this
     * object's lock.
     */
    private int started;

    public static AppStateServiceProvider getInstance() {
        return INSTANCE;
    }

    public void addForegroundStateChangeListener(ForegroundStateChangeListener l) {
        // Adding the same listener twice still calls it only once per switch.
        if (!listeners.contains(l)) listeners.add(l);
    }

    /** Called by AppHelper as activities start (+1) and stop (-1); MIN_VALUE resets to none. */
    void onActivityCountChanged(int delta) {
        int state;
        synchronized (this) {
            int before = started;
            // The count never drops below zero, so an extra stop is absorbed. Starting from 0, +1
            // gives 1 and reports FOREGROUND. A second +1 gives 2 and -1 brings it back to 1, with
            // no call either time. A final -1 gives 0 and reports BACKGROUND.
            started = delta == Integer.MIN_VALUE ? 0 : Math.max(0, started + delta);
            // Returns early when the count changes but stays on the same side of zero.
            if ((before > 0) == (started > 0)) return;
            state = started > 0 ? STATE_FOREGROUND : STATE_BACKGROUND;
        }
        // Listeners are called outside the lock, and the copy-on-write list lets one add a
        // listener while they are being notified.
        for (ForegroundStateChangeListener l : listeners) l.onForegroundStateChanged(state);
    }
}
