package com.didichuxing.apollo.sdk;

/** Stands in for the Apollo SDK's static entry (obfuscated name kept); reads {@link Apollo}'s store. */
public final class ninetyonebdylfeoeb_2 {
    private ninetyonebdylfeoeb_2() {
    }

    public static ninetyonefpzcffa ninetyonebdylfeoeb(String name) {
        return Apollo.getToggle(name);
    }
}
