/*
 * Lists three Int error codes for a failed mode refresh and maps each to a Chinese message string.
 */
package com.didi.sdk.business.core.modesettings.api.model

import androidx.annotation.IntDef

@IntDef(ModeRefreshError.NO_LOCATION, ModeRefreshError.HTTP_ERROR, ModeRefreshError.BIZ_ERROR)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class ModeRefreshError {
    companion object {
        const val NO_LOCATION = 1 // 没有获取到定位信息
        const val HTTP_ERROR = 2 // 网络请求异常
        const val BIZ_ERROR = 3 // 业务error

        /**
         * Any errno outside 1 to 3, such as 0 or a negative value, goes to the else branch and
         * gets the generic other-error text. For example, 2 returns the network-request text.
         */
        fun convertToMsg(errno: Int): String {
            return when (errno) {
                ModeRefreshError.NO_LOCATION -> "未获取到定位信息"
                ModeRefreshError.HTTP_ERROR -> "网络请求异常"
                ModeRefreshError.BIZ_ERROR -> "业务接口异常"
                else -> "其他异常"
            }
        }
    }
}
