/*
 * Defines the two allowed toast style ints; the source-retained IntDef lets lint flag other values
 * wherever ToastStyle is applied.
 */
package com.didi.sdk.business.api.model.toast

import androidx.annotation.IntDef

/**
 * Toast style
 */
@IntDef(ToastStyle.HH, ToastStyle.KF)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class ToastStyle {
    companion object {
        const val HH = 1
        const val KF = 2
    }
}
