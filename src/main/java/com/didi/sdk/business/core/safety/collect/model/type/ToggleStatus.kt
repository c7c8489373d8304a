/*
 * Source-only annotation for on/off switch states stored as Int: 0 closed, 1 open, 2 unknown. It
 * uses the same 0/1/2 layout as GrantStatus.
 */
package com.didi.sdk.business.core.safety.collect.model.type

/**
 * 开关状态
 * 0：关 1：开 2：未知
 */

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class ToggleStatus {

    companion object {
        /**
         * 0：关
         */
        const val CLOSE = 0

        /**
         * 1：开
         */
        const val OPEN = 1

        /**
         * 2：未知
         */
        const val UNKNOWN = 2
    }
}
