package com.didichuxing.apollo.sdk;

/** Stands in for the Apollo SDK's experiment: the parameters of a toggle's experiment group. */
public interface Experiment extends ninetyonetuxkhcb {
    <T> T getParam(String key, T defaultValue);

    <T> T getValue(String key, T defaultValue);

    int getInt(String key, int defaultValue);

    String getString(String key, String defaultValue);
}
