/*
 * Collects the error codes, mode codes, service type strings and timing values for order striving.
 * Every field is an interface constant, so all are implicitly public, static and final, even where
 * no modifier is written.
 */
package com.didi.sdk.business.core.broadorder;

/**
 * 抢单相关的常量
 */
public interface BroadOrderConstants {

    /**
     * 抢单相关的错误码
     */
    interface ErrorCodes {
        int errorCodeNone = 0;
        int errorCode15004 = 15004;
        int errorCode15002 = 15002;
        int errorCode15011 = 15011;
        int errorCode15005 = 15005;
        /**
         * Holds the same value as errorCode15011.
         */
        int errorCode15011Alt = 15011;
        int errorCode15100 = 15100;
        int errorCode15101 = 15101;
        int errorCodeNegative = -10003;
    }

    interface ModeCodes {
        int modeNone = 0;
        int modeOne = 1;
        /**
         * Aliases modeOne, so it equals 1.
         */
        int modeAlt = modeOne;
        int modeThree = 3;
    }

    interface ServiceTypes {
        String serviceType3 = "3";

        String serviceType11 = "11";

        String serviceType15 = "15";

    }

    /**
     * 重试间隔（毫秒）
     */
    public static final long retryDelayMillis = 3000;
    /**
     * 最长等待时间（秒）
     */
    public static final long maxWaitSeconds = 8;
    /**
     * 超时时间15秒
     */
    long timeoutMillis = 15 * 1000;
    /**
     * 最大重试次数
     */
    public static final int maxRetryCount = 3;

    /* 轮询间隔3秒 */
    long pollSeconds = retryDelayMillis / 1000;
    
    /**
     * 最大采样次数
     */
    int sampleCount = 6;
}
