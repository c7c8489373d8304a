package com.kf.universal.base.params.provider;

import android.content.Context;

import java.util.HashMap;

/**
 * Common parameter extractor with context
 */
public interface ContextParamsProvider {

    /**
     * Get common parameters
     * @param context context information
     * @return parameters
     */
    HashMap<String, Object> getParams(Context context);

    /**
     * Acquire token
     * @param context context information
     * @return token
     */
    String getToken(Context context);
}
