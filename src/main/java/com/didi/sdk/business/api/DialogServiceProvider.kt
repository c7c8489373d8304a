/*
 * Describes a dialog as data built through nested builders. DialogInfo carries title, content,
 * buttons, an optional custom view and a style. Each DialogButtonInfo carries text, a type, a link
 * and whether a click dismisses. A DialogFactory turns a DialogInfo into a DialogFragment. The
 * only mutable part is listener, which the service fills in.
 */
package com.didi.sdk.business.api

import androidx.fragment.app.DialogFragment

/**
 * The dialog service's types: a dialog described by [DialogInfo] is made by the factory registered
 * for the info's style ([DialogServiceManager] is the app's service).
 */
interface DialogServiceProvider {

    /**
     * Registered per style with DialogServiceManager.registerFactory; showDialog calls it once per
     * dialog.
     */
    interface DialogFactory {
        fun create(info: DialogInfo): DialogFragment
    }

    /**
     * Only Builder.build can create one, so every field comes from a builder.
     */
    class DialogInfo private constructor(b: Builder) {
        val title = b.title
        val content = b.content
        val isCancelable = b.cancelable
        /**
         * Copied, so buttons added to the builder after build leave this info unchanged.
         */
        val buttons: List<DialogButtonInfo> = b.buttons.toList()
        val customView = b.customView
        val style = b.style
        /** set by the service when it shows the dialog */
        var listener: ((Int, DialogFragment?, DialogButtonInfo?) -> Unit)? = null

        class Builder {
            internal var title: String? = null
            internal var content: String? = null
            /**
             * Unless set, a dialog is cancelable and uses STYLE_NOTICE.
             */
            internal var cancelable = true
            internal val buttons = mutableListOf<DialogButtonInfo>()
            internal var customView: CustomView? = null
            internal var style = STYLE_NOTICE

            fun setTitle(title: String?) = apply { this.title = title }
            fun setContent(content: String?) = apply { this.content = content }
            fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
            /** Adds a button; buttons show in the order added. */
            fun setButton(button: DialogButtonInfo) = apply { buttons.add(button) }
            fun setCustomView(customView: CustomView?) = apply { this.customView = customView }
            fun setStyle(style: Int) = apply { this.style = style }
            fun build() = DialogInfo(this)
        }

        class DialogButtonInfo private constructor(b: Builder) {
            val text = b.text
            val isAutoDismiss = b.autoDismiss
            val type = b.type
            /** a link the dialog config's callback opens on click */
            val scheme = b.scheme

            class Builder {
                internal var text: String? = null
                /**
                 * Unless told otherwise, a button dismisses its dialog on click and reports type 0
                 * to the listener.
                 */
                internal var autoDismiss = true
                internal var type = 0
                internal var scheme: String? = null

                fun setText(text: String?) = apply { this.text = text }
                fun setAutoDismiss(autoDismiss: Boolean) = apply { this.autoDismiss = autoDismiss }
                fun setType(type: Int) = apply { this.type = type }
                fun setScheme(scheme: String?) = apply { this.scheme = scheme }
                fun build() = DialogButtonInfo(this)
            }
        }

        /** A view inside the dialog made by the view factory from its type and data. */
        class CustomView(val viewType: Int, val customViewData: Any?)
    }

    /**
     * Style values that the service uses as keys for registered factories.
     */
    companion object {
        /** centered notice */
        const val STYLE_NOTICE = 0
        /** bottom popup */
        const val STYLE_BOTTOM = 1
    }
}
