/*
 * Source-only annotation that marks Int values as Bluetooth bond states: 0 unbonded, 1 bonded, 2
 * bonding. It is dropped at compile time, so nothing checks the range at runtime.
 */
package com.didi.sdk.business.core.safety.collect.model.type

/**
 * 0：没有配对证书
 * 1：已经配对
 * 2：正在进行配对
 */

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class BTBondState {

    companion object {
        /**
         * 0：没有配对证书
         */
        const val UN_BONDED = 0

        /**
         * 1：已经配对
         */
        const val BONDED = 1

        /**
         * 2：正在进行配对
         */
        const val BONDING = 2
    }
}
