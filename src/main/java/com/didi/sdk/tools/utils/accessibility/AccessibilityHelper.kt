/*
 * Marks views as unimportant for accessibility and gives each an AccessibilityDelegateWrapper
 * around a fresh default delegate. Callers fill an AccessibilityConfig through the Builder lambda,
 * then pass it to configAccessibility, which treats every listed view the same way.
 */
package com.didi.sdk.tools.utils.accessibility

import android.view.View

object AccessibilityHelper {

    @JvmStatic
    fun configAccessibility(config: AccessibilityConfig) {
        if (config.disabledViews.isEmpty()) return

        for (view in config.disabledViews) {
            disabledViewAccessibility(view)
        }
    }

    private fun disabledViewAccessibility(view: View) {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        view.accessibilityDelegate = AccessibilityDelegateWrapper(View.AccessibilityDelegate())
    }

    /**
     * The private constructor leaves the companion build and Builder.build as the only ways to
     * create a config.
     */
    class AccessibilityConfig private constructor(
        val disabledViews : List<View>,
    ) {

        companion object {
            fun build(block : Builder.() -> Unit) : AccessibilityConfig {
                return Builder().apply(block).build()
            }
        }

        class Builder {
            var disabledViews : List<View> = emptyList()

            fun build() = AccessibilityConfig(disabledViews)
        }
    }
}
