package com.didichuxing.apollo.sdk;

/** Stands in for the Apollo SDK's toggle (obfuscated name kept): allow flag and experiment. */
public interface ninetyonefpzcffa {
    boolean ninetyonejycgf();

    ninetyonetuxkhcb ninetyonecekxa();
}
