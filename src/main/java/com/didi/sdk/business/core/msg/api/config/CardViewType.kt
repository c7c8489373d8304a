/*
 * Integer view-type codes 0 through 3, kept in an annotation's companion so callers reference them
 * as CardViewType.HOLDER_TYPE_* constants.
 */
package com.didi.sdk.business.core.msg.api.config

annotation class CardViewType {
    companion object {

        /**
         * 图片卡片
         */
        const val HOLDER_TYPE_PIC = 0

        /**
         * 广播卡片
         */
        const val HOLDER_TYPE_BROADCAST = 1


        /**
         * 文字卡片
         */
        const val HOLDER_TYPE_TEXT = 2

        /**
         * 服务公告卡片
         */
        const val HOLDER_TYPE_SERVICE_NOTICE = 3

    }
}
