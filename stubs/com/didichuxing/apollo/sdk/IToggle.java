package com.didichuxing.apollo.sdk;

/**
 * Stands in for the Apollo SDK's toggle: one type that serves every view the callers take of it;
 * each view's names answer the allow flag and the experiment.
 */
public interface IToggle extends Toggle, ApolloToggle, ninetyonefpzcffa {
    String getName();

    @Override default boolean isAllow() { return allow(); }
    @Override default boolean isOn() { return allow(); }
    @Override default boolean ninetyonejycgf() { return allow(); }
    @Override default Experiment getConfig() { return getExperiment(); }
    @Override default Experiment getParams() { return getExperiment(); }
    @Override default ninetyonetuxkhcb ninetyonecekxa() { return getExperiment(); }
}
