/*
 * All scheduled work shares one daemon thread, so tasks run one at a time and a slow task delays
 * the others; the daemon flag lets the process exit with tasks still pending.
 */
package com.didi.sdk.tools.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Timed and repeating work on a background scheduler thread. */
public final class TaskScheduler {
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "TaskScheduler");
        t.setDaemon(true);
        return t;
    });

    private TaskScheduler() {
    }

    /** Runs r after initialDelayMillis, then every periodMillis until the future is cancelled. */
    public static ScheduledFuture<?> schedule(Runnable r, long initialDelayMillis, long periodMillis) {
        // At a fixed rate, late runs never overlap, and a run that throws ends all later
        // repetitions.
        return SCHEDULER.scheduleAtFixedRate(r, initialDelayMillis, periodMillis, TimeUnit.MILLISECONDS);
    }
}
