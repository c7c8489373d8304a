/*
 * Sets view backgrounds from drawable resources, giving shape drawables a corner radius in pixels.
 */
package com.didi.sdk.business.view.tools

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object ViewShapeHelper {

    /**
     * Sets the drawable as the view's background; a shape drawable gets its own copy, with corners
     * of [radiusDp] dp when [rounded].
     */
    @JvmStatic
    fun setShape(view: View, @DrawableRes res: Int, rounded: Boolean, radiusDp: Int) {
        // mutate gives this view its own drawable state, so changing the radius leaves other users
        // of the same resource untouched.
        val drawable = ContextCompat.getDrawable(view.context, res)?.mutate()
        if (drawable is GradientDrawable) {
            // Dp become pixels through the screen density, so 8 dp at density 3 gives 24 pixels.
            drawable.cornerRadius = if (rounded) radiusDp * view.resources.displayMetrics.density else 0f
        }
        view.background = drawable
    }
}
