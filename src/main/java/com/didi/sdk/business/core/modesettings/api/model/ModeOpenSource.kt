/*
 * Defines three Int codes for how a mode switch was opened; the source-retained IntDef lets lint
 * check annotated parameters, fields and functions.
 */
package com.didi.sdk.business.core.modesettings.api.model

import androidx.annotation.IntDef

/**
 * @description 开启开关的方式
 */
@IntDef(ModeOpenSource.FAIL_DIALOG, ModeOpenSource.NORMAL, ModeOpenSource.OTHER)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class ModeOpenSource {
    companion object {
        const val FAIL_DIALOG = 0 // 开启失败弹框进入
        const val NORMAL = 1 // 正常路径进入
        const val OTHER = 2 // 其他方式进入
    }
}
