/*
 * Answers feature switches and numeric limits by querying the remote configuration SDK on every
 * call, with no caching, so two calls can return different values. isDistractionExempt looks up
 * its own key. The other three methods look up limitMapKey and read one named entry, but only when
 * the result is non-null, ninetyonejycgf() returns true and ninetyonecekxa() gives a non-null
 * object. If any step in that chain fails, the method returns its hard-coded default.
 */
package com.didichuxing.tracklib.ninetyonecekxa;

import com.didichuxing.apollo.sdk.ninetyonefpzcffa;
import com.didichuxing.apollo.sdk.ninetyonetuxkhcb;
import com.didichuxing.tracklib.common.Constants;

/**
 * 读取Apollo上的配置信息
 */
public class ApolloConfigReader {

    /**
     * The private constructor prevents instances; every member is static.
     */
    private ApolloConfigReader() {

    }

    public static boolean isDistractionExempt() {
        // 判断是否开启分心开车的云控
        ninetyonefpzcffa toggle = com.didichuxing.apollo.sdk.ninetyonebdylfeoeb_2.ninetyonebdylfeoeb(Constants.ConfigKeys.exemptDistractionKey);
        // A null toggle counts as false, so the method returns false when the key is absent.
        return toggle != null && toggle.ninetyonejycgf();
    }

    public static boolean isNetworkCacheEnabled() {
        boolean isOpen = false;
        // 判断map是否限制
        ninetyonefpzcffa result = com.didichuxing.apollo.sdk.ninetyonebdylfeoeb_2.ninetyonebdylfeoeb(Constants.ConfigKeys.limitMapKey);
        if (result != null && result.ninetyonejycgf()) {
            ninetyonetuxkhcb experiment = result.ninetyonecekxa();
            if (experiment != null) {
                // Only exactly 1 turns the feature on; 0 (the default) and any other number leave
                // it off.
                int enableValue = experiment
                        .ninetyonebdylfeoeb(Constants.ConfigKeys.enableNetworkCacheKey, 0);
                if (1 == enableValue) {
                    isOpen = true;
                }
            }
        }
        return isOpen;
    }

    public static boolean isLogEnabled() {
        boolean isOpen = false;
        // 判断map是否限制
        ninetyonefpzcffa result = com.didichuxing.apollo.sdk.ninetyonebdylfeoeb_2.ninetyonebdylfeoeb(Constants.ConfigKeys.limitMapKey);
        if (result != null && result.ninetyonejycgf()) {
            ninetyonetuxkhcb experiment = result.ninetyonecekxa();
            if (experiment != null) {
                // As with the network cache flag, only a stored value of exactly 1 returns true.
                int enableValue = experiment
                        .ninetyonebdylfeoeb(Constants.ConfigKeys.enableLogKey, 0);
                if (1 == enableValue) {
                    isOpen = true;
                }
            }
        }
        return isOpen;
    }

    public static float getHeartBeatLimit() {
        // 0.001f is returned when the lookup chain breaks. It is also passed as the lookup's
        // default, so a missing entry yields the same value.
        float heartBeatLimit = 0.001f;

        // 判断map是否限制
        ninetyonefpzcffa result = com.didichuxing.apollo.sdk.ninetyonebdylfeoeb_2.ninetyonebdylfeoeb(Constants.ConfigKeys.limitMapKey);
        if (result != null && result.ninetyonejycgf()) {
            ninetyonetuxkhcb experiment = result.ninetyonecekxa();
            if (experiment != null) {
                heartBeatLimit = experiment.ninetyonebdylfeoeb(Constants.ConfigKeys.heartBeatLimitKey, 0.001f);
            }
        }
        return heartBeatLimit;
    }

    public static float getCommonLimit() {
        // 0.05f works the same way: it is both the fallback when the chain breaks and the default
        // for a missing entry.
        float commonLimit = 0.05f;
        // 判断map是否限制
        ninetyonefpzcffa result = com.didichuxing.apollo.sdk.ninetyonebdylfeoeb_2.ninetyonebdylfeoeb(Constants.ConfigKeys.limitMapKey);
        if (result != null && result.ninetyonejycgf()) {
            ninetyonetuxkhcb experiment = result.ninetyonecekxa();
            if (experiment != null) {
                commonLimit = experiment.ninetyonebdylfeoeb(Constants.ConfigKeys.limitCommonKey, 0.05f);
            }
        }
        return commonLimit;
    }
}
