/*
 * Static wrappers over two platform calls: a context's system service by name and an InetAddress's
 * raw bytes.
 */
package com.peltelin.driver.util;

import android.content.Context;

import java.net.InetAddress;

/**
 * System-service lookups of the app.
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    /** The named system service of the context, or null when there is none. */
    public static Object getSystemService(Context context, String name) {
        // Callers must cast the returned Object to the service's own type.
        return context.getSystemService(name);
    }

    /** The raw IP address bytes (4 for IPv4, 16 for IPv6). */
    public static byte[] getAddressBytes(InetAddress ip) {
        return ip.getAddress();
    }
}
