package com.didi.safety.god.api;

import android.content.Context;
import android.util.Log;

import com.didi.safety.god.SafetyGodCallback;
import com.didi.safety.god.SafetyGodParams;

/*
 * Stand-in for the SafetyGod SDK's entry (face/ID checks with the camera). No camera engine here: it
 * logs its setup (host, UI style, where the user is, camera tips); it starts no check, so it never
 * calls the callback back.
 */
public final class SafetyGod {
    private static final String TAG = "SafetyGod";

    private SafetyGod() {
    }

    public static void init(Context context, SafetyGodParams p, String host, int style) {
        if (context == null || p == null) throw new IllegalArgumentException("context and params are needed");
        Log.i(TAG, "init host=" + host + " style=" + style + " at " + p.getLatitude() + "," + p.getLongitude());
    }

    public static void setCallback(SafetyGodCallback cb) {
    }

    public static void setPermissionTips(String tips) {
        Log.i(TAG, "camera tips: " + tips);
    }
}
