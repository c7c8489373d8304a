/*
 * Shows a dialog fragment whose window is styled from an immutable DialogConfig each time it
 * starts, covering dim, animation and gravity by direction, size, transparent background, cancel
 * rules and back-key handling. Callers build the config with the DialogConfig.build block and pass
 * it to setConfig. onStart reads the config set most recently, and without setConfig the Builder
 * defaults apply.
 */
package com.didi.sdk.tools.widgets.ninetyonecekxa

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import com.didi.sdk.tools.widgets.BaseDialogFragment
import com.didi.sdk.tools.widgets.R

open class SimpleBaseDialogFragment : BaseDialogFragment() {
    /**
     * An empty builder block gives the defaults: 0.4 dim, bottom placement, wrap-content size,
     * cancelable but not by outside touch, and no back listener.
     */
    private var config: DialogConfig = DialogConfig.build {  }

    /**
     * This only stores the config, and a dialog that is already showing picks it up at its next
     * onStart.
     */
    fun setConfig(config: DialogConfig) {
        this.config = config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is created, for the no-title style and
        // KfDialog theme to apply.
        setStyle(STYLE_NO_TITLE, R.style.KfDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            // The back key is consumed only when a back listener is set and returns true
            dialog.setOnKeyListener { _, keyCode, event ->
                var result = false
                // ACTION_DOWN is never consumed, and only ACTION_UP reaches backListener, so the
                // listener runs once per press.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    result = config.backListener?.invoke() ?: false
                }
                result
            }

            dialog.window?.let {
                it.attributes = it.attributes?.apply {
                    dimAmount = config.dimAmount
                    // The flag is OR-ed into the existing flags so that dimAmount takes effect
                    // without clearing other window flags.
                    flags = this.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    // Any direction other than CENTER, including an unlisted int, gets the bottom
                    // animation and Gravity.BOTTOM.
                    windowAnimations = if (config.dialogDirection == DialogConfig.DialogDirection.CENTER) {
                        R.style.HHCommonCenterNoticeDialogAnimStyle
                    } else {
                        R.style.HHCommonBottomDialogAnimStyle
                    }
                    gravity = if (config.dialogDirection == DialogConfig.DialogDirection.CENTER) {
                        Gravity.CENTER
                    } else {
                        Gravity.BOTTOM
                    }
                    width = config.width
                    height = config.height
                }
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            dialog.setCanceledOnTouchOutside(config.isCanceledOnTouchOutside)
            dialog.setCancelable(config.isCancelable)
        }
    }

    /**
     * The constructor is private, so instances come only from Builder and never change once built.
     */
    open class DialogConfig private constructor(
            val dimAmount: Float,
            val isCanceledOnTouchOutside: Boolean,
            val isCancelable: Boolean,
            @DialogDirection val dialogDirection: Int,
            val width: Int,
            val height: Int,
            val backListener: (() -> Boolean)?
    ) {

        /**
         * The int constants act as a source-only enum, and no value is checked at runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
        @MustBeDocumented
        annotation class DialogDirection {

            companion object {
                const val BOTTOM = 1

                const val CENTER = 2
            }
        }

        companion object {
            /**
             * For example, build { dialogDirection = DialogDirection.CENTER; dimAmount = 0.6f }
             * gives a centred dialog dimmed at 0.6, with every other field left at its default.
             */
            inline fun build(block: Builder.() -> Unit): DialogConfig {
                return Builder().apply(block).build()
            }
        }

        class Builder {
            var dimAmount = 0.4f
            var isCanceledOnTouchOutside = false
            var isCancelable = true
            var dialogDirection = DialogDirection.BOTTOM
            /**
             * These values are written straight to the window attributes, so MATCH_PARENT or a
             * pixel size works as well as WRAP_CONTENT.
             */
            var width = ViewGroup.LayoutParams.WRAP_CONTENT
            var height = ViewGroup.LayoutParams.WRAP_CONTENT
            var backListener: (() -> Boolean)? = null

            fun build(): DialogConfig {
                return DialogConfig(
                    dimAmount,
                    isCanceledOnTouchOutside,
                    isCancelable,
                    dialogDirection,
                    width,
                    height,
                    backListener
                )
            }
        }
    }
}
