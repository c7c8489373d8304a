package com.didichuxing.apollo.sdk;

/** Stands in for the Apollo SDK's static entry; reads the local store of {@link Apollo}. */
public final class ApolloSdk {
    private ApolloSdk() {
    }

    public static ApolloToggle getToggle(String name) {
        return Apollo.getToggle(name);
    }

    public static ApolloToggle getToggle(String name, boolean defaultAllow) {
        return Apollo.getToggle(name, defaultAllow);
    }
}
