/*
 * Builds 32-character lowercase hex IDs from 16 bytes: address bytes, Unix seconds, process ID and
 * a counter, the last three big-endian.
 */
package com.sdk.poibase;

import com.peltelin.driver.util.NetworkUtil;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {

    /**
     * Random start; getAndIncrement is atomic, so concurrent calls get distinct values, and it
     * wraps from Integer.MAX_VALUE to MIN_VALUE.
     */
    private final static AtomicInteger sequence = new AtomicInteger(new SecureRandom().nextInt());

    private IdGenerator() {
    }

    public static String generateId(InetAddress ip) {
        byte[] uuid = new byte[16];
        byte[] address;
        if (ip != null) {
            address = NetworkUtil.getAddressBytes(ip);
        } else { // fallback to random address bytes
            address = new byte[4];
            new SecureRandom().nextBytes(address);
        }

        // Slots 4 onward are overwritten below, so at most four address bytes remain in the ID.
        System.arraycopy(address, 0, uuid, 0, address.length);

        int timestamp = (int) ((System.currentTimeMillis() / 1000) & 0xFFFFFFFF);

        uuid[4] = (byte) ((timestamp >> 24) & 0xFF);
        uuid[5] = (byte) ((timestamp >> 16) & 0xFF);
        uuid[6] = (byte) ((timestamp >> 8) & 0xFF);
        uuid[7] = (byte) ((timestamp) & 0xFF);

        int pid = android.os.Process.myPid();

        uuid[8] = (byte) ((pid >> 24) & 0xFF);
        uuid[9] = (byte) ((pid >> 16) & 0xFF);
        uuid[10] = (byte) ((pid >> 8) & 0xFF);
        uuid[11] = (byte) ((pid) & 0xFF);


        int seq = sequence.getAndIncrement();
        uuid[12] = (byte) ((seq >> 24) & 0xFF);
        uuid[13] = (byte) ((seq >> 16) & 0xFF);
        uuid[14] = (byte) ((seq >> 8) & 0xFF);
        uuid[15] = (byte) ((seq) & 0xFF);

        return toHex(uuid);
    }

    private static String toHex(byte[] bytes) {
        final int len = bytes.length;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; ++i) {
            // Masking stops negative bytes from sign-extending: byte -1 becomes 255 and prints as
            // ff.
            sb.append(String.format("%02x", bytes[i] & 0xFF));
        }
        return sb.toString();
    }
}
