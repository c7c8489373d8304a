/*
 * Holds the current serving order in a volatile field, null until set; ServingManager compares its
 * id with ServingRecorder's.
 */
package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.serving.constants.ServingOrder;

/**
 * 当前服务中的订单
 */
public class ServingSession {
    private volatile ServingOrder servingInfo;

    public ServingOrder getServingInfo() {
        return servingInfo;
    }

    public void setServingInfo(ServingOrder servingInfo) {
        this.servingInfo = servingInfo;
    }
}
