/*
 * Static tracker helpers: hex decoding, and a log switch read from ApolloConfigReader.
 */
package com.didichuxing.tracklib.ninetyonecekxa;

/**
 * Tracker helpers.
 */
public final class TrackerUtils {

    private TrackerUtils() {
    }

    /** Two hex digits a byte; a last odd digit is dropped. */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // The first digit fills the upper four bits, so "1f2e" gives 0x1f, 0x2e; upper- and
            // lower-case letters both decode.
            bytes[i] = (byte) ((Character.digit(hex.charAt(2 * i), 16) << 4) | Character.digit(hex.charAt(2 * i + 1), 16));
        }
        return bytes;
    }

    /** The remote switch. */
    public static boolean isLogEnabled() {
        return ApolloConfigReader.isLogEnabled();
    }
}
