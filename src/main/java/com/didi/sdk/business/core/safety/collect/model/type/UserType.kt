/*
 * Marks Int parameters, fields and functions as user kinds, with passenger and driver codes, kept
 * in source only.
 */
package com.didi.sdk.business.core.safety.collect.model.type

@MustBeDocumented
@Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.SOURCE)
annotation class UserType {
        companion object {
                const val PSG = 1
                const val DRIVER = 2
        }

}
