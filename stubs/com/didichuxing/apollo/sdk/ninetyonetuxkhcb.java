package com.didichuxing.apollo.sdk;

/** Stands in for the Apollo SDK's experiment (obfuscated name kept): a typed parameter lookup. */
public interface ninetyonetuxkhcb {
    <T> T ninetyonebdylfeoeb(String key, T defaultValue);
}
