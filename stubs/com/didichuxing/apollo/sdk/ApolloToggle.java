package com.didichuxing.apollo.sdk;

/** Stands in for the Apollo SDK's toggle as the ApolloSdk entry returns it. */
public interface ApolloToggle {
    boolean allow();

    boolean isOn();

    Experiment getParams();
}
