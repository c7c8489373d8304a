/*
 * Source-only marker annotation naming pay screen theme codes, whose values match those in
 * PermissionClientType.
 */
package com.didi.sdk.business.api.constant

/**
 * @description
 * 支付界面主题类型
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER,AnnotationTarget.FIELD, AnnotationTarget.FUNCTION
)
internal annotation class PayTheme {
    companion object {
        const val HH = 1
        const val KF = 2
    }
}
