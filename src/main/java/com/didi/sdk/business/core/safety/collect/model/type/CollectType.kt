/*
 * Source-only annotation that limits Int values to the kind of data collected: 1 for Bluetooth and
 * 2 for Wi-Fi. No constant uses 0.
 */
package com.didi.sdk.business.core.safety.collect.model.type

/**
 * 1：蓝牙 2：WIFI
 */

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class CollectType {

    companion object {

        /**
         * 1：蓝牙
         */
        const val BLUETOOTH = 1

        /**
         * 2：WIFI
         */
        const val WIFI = 2
    }
}
