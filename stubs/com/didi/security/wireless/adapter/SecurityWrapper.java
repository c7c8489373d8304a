package com.didi.security.wireless.adapter;

import android.app.Application;
import android.util.Log;
import android.view.MotionEvent;

/*
 * Stand-in for the DiDi security SDK (wireless adapter). Its risk server and keys are not here: it
 * keeps the mode and the app's callback, logs each reported event with the signature and the user the
 * callback names at that moment, and counts recorded touches. Without the SDK's key it can't encrypt:
 * it refuses.
 */
public final class SecurityWrapper {
    public enum uMode { COM, UNCOM }

    private static final String TAG = "SecurityWrapper";
    private static uMode mode = uMode.UNCOM;
    private static SecurityCallback callback;
    private static int touches;

    private SecurityWrapper() {
    }

    public static void setMode(Application app, uMode m) {
        mode = m;
    }

    public static void init(Application app, SecurityCallback cb) {
        if (app == null || cb == null) throw new IllegalArgumentException("application and callback are needed");
        callback = cb;
        Log.i(TAG, "init mode=" + mode);
        cb.onInit(0);
    }

    private static void send(String what) {
        if (callback == null) throw new IllegalStateException("security SDK not initialised");
        Log.i(TAG, what + " mode=" + mode + " uid=" + callback.getUid() + " touches=" + touches);
    }

    public static void reportEvent(String event, String wsgsig) {
        send("event " + event + " wsgsig=" + wsgsig);
    }

    public static void refresh() {
        send("refresh");
    }

    public static void report(String wsgsig) {
        send("report wsgsig=" + wsgsig);
    }

    public static void recordTouch(MotionEvent event) {
        if (event != null) touches++;
    }

    public static String encrypt(String data) {
        throw new UnsupportedOperationException("no security SDK key in this build");
    }
}
