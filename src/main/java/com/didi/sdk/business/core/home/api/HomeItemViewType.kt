/*
 * Defines home-list view-type codes and the interface through which each item reports its code and
 * payload.
 */
package com.didi.sdk.business.core.home.api

class HomeItemViewType {

    /**
     * An item pairs a type code, annotated as one of the constants below, with an untyped payload
     * that may be null.
     */
    interface ItemData {
        @ItemViewType
        fun getType(): Int
        fun getData(): Any?
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class ItemViewType {
        companion object {
            /**
             * The codes are distinct but neither ordered nor contiguous, so a new code must avoid
             * every listed value.
             */
            const val TYPE_HOME_CARD = 0//首页的卡片

            const val JIN_GANG_WEI = 3 //金刚位

            const val TYPE_HOME_GROWTH_SYSTEM = 6

            const val TYPE_MSG_CARD_NORMAL = 5 //普通消息卡片

            const val TYPE_REWARD_WEB_CONTAINER_CARD = 11 //支持h5动态高度的卡

            const val TYPE_LOC = 10

            const val TYPE_MESSAGE_CARD_WEAK = 12 //弱样式消息卡

            const val TYPE_PLATFORM_RULES = 14

            const val TYPE_REWARD_LIST_HEADER = 7 //红包头卡的类型

            const val TYPE_REWARD_BANNER_CARD = 16

            const val TYPE_HEADER = 20               //头卡Banner等

            const val TYPE_MSG_CARD_SERVE_NOTICE = 21   //通知类型卡片

            const val TYPE_MSG_CARD_WITH_PICTURE = 22 //图片类型卡片

        }
    }
}
