package com.didi.safety.god.api;

import android.content.Context;
import android.util.Log;

import com.didi.safety.god.SafetyGodCallback;
import com.didi.safety.god.SafetyGodParams;

/*
 * Stand-in for the SafetyGod SDK's entry (face/ID checks with the camera). No camera engine here: it
 * keeps its setup (host, UI style, params, callback, camera tips) and logs it; it starts no check.
 */
public final class SafetyGod {
    private static final String TAG = "SafetyGod";
    private static SafetyGodParams params;
    private static SafetyGodCallback callback;

    private SafetyGod() {
    }

    public static void init(Context context, SafetyGodParams p, String host, int style) {
        if (context == null || p == null) throw new IllegalArgumentException("context and params are needed");
        params = p;
        Log.i(TAG, "init host=" + host + " style=" + style + " at " + p.getLatitude() + "," + p.getLongitude());
    }

    public static void setCallback(SafetyGodCallback cb) {
        callback = cb;
    }

    public static void setPermissionTips(String tips) {
        Log.i(TAG, "camera tips: " + tips);
    }
}
