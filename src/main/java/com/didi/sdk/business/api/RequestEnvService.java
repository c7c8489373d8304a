package com.didi.sdk.business.api;

import com.didi.sdk.foundation.net.NetManager;

/** The server addresses of the current request environment. */
public final class RequestEnvService {
    private static final RequestEnvService INSTANCE = new RequestEnvService();

    public static RequestEnvService getInstance() {
        return INSTANCE;
    }

    /** The v1 driver API on the net layer's host. */
    public String getApiV1DriverUrl() {
        return NetManager.getHost(null) + "/api/v1/driver/";
    }
}
