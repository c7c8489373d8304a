/*
 * Built only through Builder, so the listener is in place before the card exists. InterceptService
 * builds the card and CommonCardManager shows it.
 */
package com.didi.sdk.business.core.carstatus.api.model

/** A card shown from an [InterceptModel]; button clicks go to the listener. */
class PopCommonCard private constructor(val model: InterceptModel, val listener: OnBottomCardViewActionListener?) {

    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface OnBottomCardViewActionListener {
        /** @param action the button's text, [type] its action type, [clickUrl] its link */
        fun onAction(action: String?, type: Int, clickUrl: String?)
    }

    class Builder {
        private var listener: OnBottomCardViewActionListener? = null

        fun setOnBottomCardViewActionListener(listener: OnBottomCardViewActionListener?) = apply { this.listener = listener }

        fun getPopCommonCard(model: InterceptModel) = PopCommonCard(model, listener)
    }
}
