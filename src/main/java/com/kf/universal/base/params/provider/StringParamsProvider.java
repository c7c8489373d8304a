package com.kf.universal.base.params.provider;

import java.util.HashMap;

/**
 * String type common parameter extractor
 */
public interface StringParamsProvider {
    /**
     * Get common parameters.
     * @return parameters
     */
    HashMap<String, String> getParams();
}
