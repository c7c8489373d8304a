/*
 * Top-level shortcuts over the application context; each getter and function asks AppHelper or
 * ScreenUtil again on every call, and nothing is cached.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.AppHelper
import com.didi.sdk.tools.utils.ScreenUtil

/**
 * The application context, which AppHelper keeps from the start on.
 */
val appContext: Context
    get() = AppHelper.getInstance().appContext

val statusBarHeight: Int
    get() = ScreenUtil.getStatusBarHeight()

fun screenWidth(): Int = ScreenUtil.getWindowWidth(appContext)

fun getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(appContext, id)

/**
 * getDimensionPixelSize rounds to whole pixels and makes a non-zero size at least one pixel.
 */
fun dimenToPx(@DimenRes id: Int): Int = appContext.resources.getDimensionPixelSize(id)
