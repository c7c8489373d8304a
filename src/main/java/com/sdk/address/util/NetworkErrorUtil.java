/*
 * Decides whether a failure came from the network by looking for known exception class names in
 * the text of the throwable's direct cause.
 */
package com.sdk.address.util;

import android.text.TextUtils;

public class NetworkErrorUtil {
    public static boolean isNetworkError(Throwable throwable) {
        if (throwable != null) {
            // Only the immediate cause is examined, never the throwable itself or deeper causes. A
            // throwable with no cause returns false. Matching is by substring on toString, so any
            // cause whose text contains one of the three names counts.
            Throwable cause = throwable.getCause();
            if (cause != null) {
                String exp = cause.toString();
                if (!TextUtils.isEmpty(exp)) {
                    if (exp.contains("ConnectException")) {
                        return true;
                    } else if (exp.contains("SocketTimeoutException")) {
                        return true;
                    } else if (exp.contains("UnknownHostException")) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
