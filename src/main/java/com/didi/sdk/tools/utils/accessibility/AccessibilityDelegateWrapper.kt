/*
 * Keeps a view silent to accessibility services by emptying event sending, event population and
 * node setup, and forwards only performAccessibilityAction to the wrapped delegate; callbacks not
 * overridden here keep the base class's default behaviour.
 */
package com.didi.sdk.tools.utils.accessibility

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Mutes a view for accessibility: it sends no events and reports no node info; the rest goes to [delegate].
 */
class AccessibilityDelegateWrapper(private val delegate: View.AccessibilityDelegate) : View.AccessibilityDelegate() {

    override fun sendAccessibilityEvent(host: View, eventType: Int) {}

    override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {}

    /**
     * Returning true marks population as done, so no further text is added to the event.
     */
    override fun dispatchPopulateAccessibilityEvent(host: View, event: AccessibilityEvent): Boolean = true

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {}

    override fun performAccessibilityAction(host: View, action: Int, args: android.os.Bundle?): Boolean =
        delegate.performAccessibilityAction(host, action, args)
}
