/*
 * Wraps one static Handler bound to the main Looper, so code on any thread can run or schedule
 * Runnables on the UI thread and cancel them later; null actions and negative delays are ignored
 * without error.
 */
package com.didi.map.sdk.assistant;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThreadUtil {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Looper getMainLooper() {
        return mainHandler.getLooper();
    }

    public static void runOnUiThread(Runnable action) {
        if (action != null) {
            // Already on the main thread, the action runs synchronously before this returns; from
            // any other thread it is queued and runs later.
            if (Looper.myLooper() == mainHandler.getLooper()) {
                action.run();
            }
            else {
                mainHandler.post(action);
            }
        }
    }

    public static void post(Runnable action) {
        if (action != null) {
            mainHandler.post(action);
        }
    }

    public static void postDelayed(Runnable action, long delayMillis) {
        if (action != null && delayMillis >= 0) {
            mainHandler.postDelayed(action, delayMillis);
        }
    }

    public static void postMessageDelayed(int what, Runnable action, long delayMillis) {
        if (action != null && delayMillis >= 0) {
            Message msg = Message.obtain(mainHandler, action);
            // Tagging the message with what lets removeMessages cancel it by code without keeping
            // the Runnable.
            msg.what = what;
            mainHandler.sendMessageDelayed(msg, delayMillis);
        }
    }

    public static void removeCallbacks(Runnable action) {
        mainHandler.removeCallbacks(action);
    }

    public static void removeMessages(int what) {
        mainHandler.removeMessages(what);
    }
}
