/*
 * The HandlerThread is created lazily on the first post and lives for the process; synchronized
 * worker() starts only one, even when the first posts race.
 */
package com.didi.sdk.tools.utils;

import android.os.Handler;
import android.os.HandlerThread;

/** One worker thread with a looper: work posted to it runs in order, off the main thread. */
public final class ThreadHelper {
    private static Handler worker;

    private ThreadHelper() {
    }

    private static synchronized Handler worker() {
        if (worker == null) {
            HandlerThread t = new HandlerThread("ThreadHelper");
            t.start();
            worker = new Handler(t.getLooper());
        }
        return worker;
    }

    public static void post(Runnable r) {
        worker().post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        worker().postDelayed(r, delayMillis);
    }
}
