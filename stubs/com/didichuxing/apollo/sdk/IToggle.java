package com.didichuxing.apollo.sdk;

/** Stands in for the Apollo SDK's toggle: one type that serves every view the callers take of it. */
public interface IToggle extends Toggle, ApolloToggle, ninetyonefpzcffa {
    String getName();
}
