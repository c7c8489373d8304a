/*
 * Declares what a container exposes: reloading, showing an error view from a delegate, lifecycle
 * callbacks, and page info as JSON.
 */
package com.facebook.drn.api

import android.app.Activity
import android.content.Context
import org.json.JSONObject

/**
 * RN 容器对外暴露的接口
 */
interface RNContainer
{

    /**
     * 重新 load 页面数据
     */
    fun reload(context: Context, reason: String): Boolean

    /**
     * 展示错误视图
     */
    fun showErrorView(errorViewDelegate: ErrorViewDelegate)

    // Callers may pass a null activity.
    fun onPause(activity: Activity?)

    fun onResume(activity: Activity?)

    fun onDestroy(activity: Activity?)

    fun acquirePageInfo(): JSONObject
}
