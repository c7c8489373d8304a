/*
 * Supplies a map of named parameters whose values may be any object.
 */
package com.didi.commoninterfacelib.provider;

import java.util.HashMap;

public interface ParamsProvider {
    HashMap<String, Object> getParams();
}
