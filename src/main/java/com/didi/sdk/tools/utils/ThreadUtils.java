/*
 * post runs work on a cached pool of daemon threads that grows with demand and reuses idle
 * threads, so posted tasks may run at the same time and out of order.
 */
package com.didi.sdk.tools.utils;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** post(): a worker thread; runOnMainThread(): the main thread (inline when already on it). */
public final class ThreadUtils {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ThreadUtils-worker");
        t.setDaemon(true);
        return t;
    });

    private ThreadUtils() {
    }

    public static void post(Runnable r) {
        WORKERS.execute(r);
    }

    public static void runOnMainThread(Runnable r) {
        // On the main thread the runnable runs before this returns; from any other thread it runs
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else HandlerUtils.post(r);
    }

    /**
     * The delayed form always posts, even when called on the main thread.
     */
    public static void runOnMainThread(Runnable r, long delayMillis) {
        HandlerUtils.postDelayed(r, delayMillis);
    }

    public static void removeFromMainThread(Runnable r) {
        HandlerUtils.remove(r);
    }
}
