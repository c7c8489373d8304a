/*
 * Answers an invite error by calling refresh on the fragment's presenter; no other work is done.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.api.invite.IOnInviteResultListener

class InviteErrorListener(private val fragment: MatchOrderListFragment) : IOnInviteResultListener {

    override fun onInviteError() {
        fragment.presenter.refresh()
    }

}
