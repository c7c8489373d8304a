package com.didi.sdk.business.api;

/** The serving (order in service) contract. */
public interface ServingApi {
    /** Told of the serving order's changes. */
    interface ServingListener {
    }
}
