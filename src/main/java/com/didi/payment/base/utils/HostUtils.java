/*
 * Reads the pay calls' host from the net layer's setting.
 */
package com.didi.payment.base.utils;

import android.content.Context;

import com.didi.sdk.foundation.net.NetManager;

/** Host of the pay calls. */
public class HostUtils {

    /** The base URL setting, or "" when unset (callers then use their own default host). */
    public static String getPayHost(Context context) {
        // The context is not used, and a null setting becomes "".
        String base = NetManager.baseUrl();
        return base == null ? "" : base;
    }
}
