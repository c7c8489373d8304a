/*
 * Records a deadline when created and reports how much of it is left.
 */
package com.didi.map.sdk.assistant.ui;

import android.os.SystemClock;

/**
 * The scene hosting the assistant, kept for a retain time from its creation.
 */
public class HostScene {
    private final long retainUntil;

    public HostScene(long retainMillis) {
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so the
        // deadline is not moved by the user changing the clock.
        retainUntil = SystemClock.elapsedRealtime() + retainMillis;
    }

    /** Milliseconds the host still stays, 0 once past. */
    public long getRetainTime() {
        // Created with 5000: after 2000 ms it gives 3000, and after 6000 ms it gives 0, not -1000.
        return Math.max(0L, retainUntil - SystemClock.elapsedRealtime());
    }
}
