/*
 * Detects repeated clicks by comparing the current time with one last-click timestamp kept in the
 * companion, so every caller shares the same state.
 */
package com.didi.sdk.tools.utils

/**
 * Double click Util
 */
class DoubleClickUtil {

    companion object {

        private const val DEFAULT_TIME_LENGTH_MS = 1000
        /**
         * 上次点击的时间
         */
        private var sLastClickTime: Long = 0

        @JvmStatic
        fun isFastDoubleClick(): Boolean {
            return isFastDoubleClick(DEFAULT_TIME_LENGTH_MS)
        }

        /**
         * 判断是否快速点击
         *
         * @return 如果是快速点击则为true，反之为false
         */
        @JvmStatic
        fun isFastDoubleClick(timeLength: Int): Boolean {
            val time = System.currentTimeMillis()
            val timeDelta = time - sLastClickTime
            // A delta of zero, a negative delta or one of at least timeLength stores the new click
            // time, while a fast click leaves the stored time unchanged.
            return if (timeDelta in 1 until timeLength) {
                true
            } else {
                sLastClickTime = time
                false
            }
        }
    }
}
