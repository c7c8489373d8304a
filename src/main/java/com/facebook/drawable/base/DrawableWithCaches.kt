package com.facebook.drawable.base

/**
 * 自定义 Drawable 可实现该 api
 */
interface DrawableWithCaches {

    /** 清除缓存 */
    fun dropCaches()
}
