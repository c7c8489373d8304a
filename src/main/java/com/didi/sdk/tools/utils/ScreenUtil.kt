/*
 * Reads screen metrics (status bar height, display width, height and density) either from the
 * system-wide resources or from a given Context or Activity. Only the resource-based status bar
 * height is cached, in a companion field; the other methods read fresh values on each call.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect

class ScreenUtil private constructor() {
    companion object {

        /**
         * Zero means not yet found, so if the lookup fails or yields 0, each later call repeats
         * it.
         */
        private var sStatusBarHeight = 0

        /**
         * Status bar height from the system dimension resource, cached after the first lookup.
         */
        @JvmStatic
        fun getStatusBarHeight(): Int {
            if (sStatusBarHeight != 0) {
                return sStatusBarHeight
            }
            val identifier = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) {
                sStatusBarHeight = Resources.getSystem().getDimensionPixelSize(identifier)
            }
            return sStatusBarHeight
        }

        /**
         * get status bar height
         * @param activity activity
         * @return height
         */
        @JvmStatic
        fun getStatusBarHeight(activity: Activity): Int {
            val rect = Rect()
            // The visible frame starts below the status bar, so its top edge (for example 63 px)
            // is taken as the height.
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)
            return rect.top
        }

        fun getWindowWidth(): Int {
            // Null system metrics give 0 here and in getWindowHeight, and a density of 1f below.
            return Resources.getSystem().displayMetrics?.widthPixels ?: 0
        }

        fun getWindowWidth(context: Context): Int {
            return context.resources.displayMetrics.widthPixels
        }

        fun getWindowHeight(): Int {
            return Resources.getSystem().displayMetrics?.heightPixels ?: 0
        }

        fun getWindowHeight(context: Context): Int {
            return context.resources.displayMetrics.heightPixels
        }

        fun getScreenDensity(): Float {
            return Resources.getSystem().displayMetrics?.density ?: 1f
        }

        fun getScreenDensity(context: Context): Float {
            return context.resources.displayMetrics.density
        }

    }
}
