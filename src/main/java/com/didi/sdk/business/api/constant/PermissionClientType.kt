/*
 * Source-only marker annotation for permission page client type codes; SOURCE retention means
 * nothing checks tagged values at runtime.
 */
package com.didi.sdk.business.api.constant

/**
 * @description
 * 权限页面客户端类型
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER,AnnotationTarget.FIELD, AnnotationTarget.FUNCTION
)
internal annotation class PermissionClientType {
    companion object {
        const val HH = 1
        const val KF = 2
    }
}
