/*
 * Source-only annotation for permission grant results stored as Int: 0 denied, 1 granted, 2
 * unknown. Its retention is SOURCE, so nothing checks the values at runtime.
 */
package com.didi.sdk.business.core.safety.collect.model.type

/**
 * 0：拒绝 1：允许 2：未知
 */

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class GrantStatus {

    companion object {

        /**
         * 0：拒绝
         */
        const val DENIED = 0

        /**
         * 1：允许
         */
        const val GRANTED = 1

        /**
         * 2：未知
         */
        const val UNKNOWN = 2

    }
}
