package com.didi.sdk.business.api.serving.constants;

/**
 * Values returned by ServingInfo.getServiceMode; 0 is also used when the server sends none.
 */
public interface ServingMode {

    //可选 如果server下发就取值，否则就0
    //0.沉浸模式 1.建议模式 2.强制模式
    int MODE_IMMERSIVE = 0;
    int MODE_SUGGESTED = 1;
    int MODE_FORCED = 2;
}
