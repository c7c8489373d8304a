package com.didi.sdk.business.core.home.component.viewholder.growth_system

import android.view.ViewTreeObserver

/**
 * Removes itself on the first pre-draw pass and then notifies the growth system view.
 */
class HomeHeaderGrowthSystemViewHolderPreDrawListener(private val holder: HomeHeaderGrowthSystemViewHolder): ViewTreeObserver.OnPreDrawListener {
    /**
     * One-shot: it unregisters before calling afterPreDraw, so it runs once per registration.
     */
    override fun onPreDraw(): Boolean {
        // unregister listening
        holder.growthSystemView.viewTreeObserver.removeOnPreDrawListener(this)

        // continue remaining works
        holder.growthSystemView.afterPreDraw()
        // Returning true lets this frame draw; false would cancel it.
        return true
    }
}
