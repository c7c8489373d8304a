/*
 * Host-supplied gateway URL and request headers for the tracker's KOP calls.
 */
package com.didichuxing.tracklib;

import java.util.Map;

/**
 * Where the tracker's KOP gateway is and the headers it wants.
 */
public interface IEnvContext {
    String getUrlKop();

    Map<String, String> getKopHeaders();
}
