/*
 * Source-only marker annotation whose companion holds client type codes 0, 1 and 2 for tagged
 * parameters, fields and functions.
 */
package com.didi.sdk.business.api.constant

/**
 * @description
 * 客户端设置类型
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER,AnnotationTarget.FIELD, AnnotationTarget.FUNCTION
)
internal annotation class ClientType {
    companion object{
        const val CLIENT_TYPE_HXZ = 0
        const val CLIENT_TYPE_HH = 1
        const val CLIENT_TYPE_KQ = 2
    }
}
