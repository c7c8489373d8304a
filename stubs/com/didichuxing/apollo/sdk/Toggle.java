package com.didichuxing.apollo.sdk;

/** Stands in for the Apollo SDK's toggle. */
public interface Toggle {
    boolean allow();

    boolean isAllow();

    Experiment getExperiment();

    Experiment getConfig();
}
