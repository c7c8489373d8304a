/*
 * Declares a source-retained IntDef annotation that lets lint restrict annotated parameters,
 * fields and function returns to three sub-state ints: 0 as default, -1 for booming, 1 for
 * boom-coming.
 */
package com.didi.sdk.business.core.assistantwindow.ninetyonecekxa

import androidx.annotation.IntDef

@IntDef(
    SubStateAnnotation.BUSINESS_SUB_STATE_FOR_ORDER_BOOMING,
    SubStateAnnotation.BUSINESS_DEFAULT_SUB_STATE,
    SubStateAnnotation.BUSINESS_SUB_STATE_FOR_ORDER_BOOM_COMING
)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@kotlin.annotation.MustBeDocumented
annotation class SubStateAnnotation {

    companion object {
        const val BUSINESS_DEFAULT_SUB_STATE = 0
        const val BUSINESS_SUB_STATE_FOR_ORDER_BOOMING = -1
        const val BUSINESS_SUB_STATE_FOR_ORDER_BOOM_COMING = 1
    }
}
