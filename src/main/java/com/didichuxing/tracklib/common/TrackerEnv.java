/*
 * Keeps process-wide static settings: an app key, an app secret, a gateway URL and request
 * headers. applyTrackerContext fills the key and secret, and applyEnvContext fills the URL and
 * headers. The private setters are reached only through these two methods, and the getters return
 * whatever was last applied. Until applyEnvContext has run, getKopHeaders returns null.
 */
package com.didichuxing.tracklib.common;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 管理 tracker 运行时上下文信息
 */
public class TrackerEnv {

    //网关地址
    public static final String gatewayUrl = "https://gateway.example:443/gateway?";
    public static final String kopGatewayUrl = "https://kop.example:443/kop_osim/gateway?";

    /**
     * These stay empty until applyTrackerContext supplies them. A null from the context keeps the
     * previous value, while an empty string replaces it.
     */
    private static String appKey = "";
    private static String appSecret = "";
    /**
     * Starts as kopGatewayUrl, until setKopUrl receives a non-empty value.
     */
    private static String kopUrl = kopGatewayUrl;

    private static Map<String, String> kopHeaders;

    public static String getKopUrl() {
        return kopUrl;
    }

    public static String getAppKey() {
        return appKey;
    }

    private static void setAppKey(String appKey) {
        if (null != appKey) {
            TrackerEnv.appKey = appKey;
        }
    }

    public static String getAppSecret() {
        return appSecret;
    }

    private static void setAppSecret(String appSecret) {
        if (null != appSecret) {
            TrackerEnv.appSecret = appSecret;
        }
    }

    /**
     * Unlike the key and secret setters, this one ignores an empty string as well as null.
     */
    private static void setKopUrl(String kopUrl) {
        if (!TextUtils.isEmpty(kopUrl)) {
            TrackerEnv.kopUrl = kopUrl;
        }
    }

    public static Map<String, String> getKopHeaders() {
        return kopHeaders;
    }

    /**
     * Copies into a new HashMap, so later changes to the caller's map do not reach the stored
     * headers. The map passed in must be non-null, because the HashMap copy constructor throws
     * NullPointerException on null.
     */
    private static void setKopHeaders(Map<String, String> kopHeaders) {
        TrackerEnv.kopHeaders = new HashMap<>(kopHeaders);
    }

    public static void applyTrackerContext(ITrackerContext trackerContext) {
        if (null != trackerContext) {
            setAppKey(trackerContext.getAppKey());
            setAppSecret(trackerContext.getAppSecret());
        }
    }

    public static void applyEnvContext(IEnvContext envContext) {
        if (null != envContext) {
            setKopUrl(envContext.getUrlKop());
            setKopHeaders(envContext.getKopHeaders());
        }
    }

}
