/*
 * Answers a grey-style request by reading one remote toggle: the callback is called once,
 * synchronously inside request, with either the apply or the no-apply choice.
 */
package com.didi.sdk.tools.widgets.graystyle.net

import com.didi.sdk.business.api.ToggleService

/**
 * Asks the remote toggle service whether the grey style is on.
 */
class GreyStyleFlagToggleRequest : GreyStyleFlagRequest {

    override fun request(callback: GreyStyleFlagRequest.Callback) {
        if (ToggleService.getInstance().getToggle(TOGGLE, false).allow()) {
            callback.onNeedApplyGreyStyle()
        } else {
            callback.onNoNeedApplyGreyStyle()
        }
    }

    private companion object {
        const val TOGGLE = "hhdriver_grey_style"
    }
}
