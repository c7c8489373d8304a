/*
 * Source-only marker annotation grouping permission category codes for tagged parameters, fields
 * and functions.
 */
package com.didi.sdk.business.api.constant

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER,AnnotationTarget.FIELD, AnnotationTarget.FUNCTION
)
internal annotation class PermissionCategory {
    companion object {
        /**
         * Codes start at 1, so 0 matches no category.
         */
        const val CALENDAR = 1 //日历
        const val CAMERA = 2 //相机
        const val LOCATION = 3 //位置信息
        const val PHONE_INFO = 4 //电话
        const val SDCARD = 5 //sd卡
    }
}
