package com.peltelin.driver.util;

import android.content.Context;

import java.net.InetAddress;

/** System services and address bytes for the app's helpers. */
public class NetworkUtil {
    public static Object getSystemService(Context context, String name) {
        return context.getSystemService(name);
    }

    public static byte[] getAddressBytes(InetAddress ip) {
        return ip.getAddress();
    }
}
