/*
 * Starts an invitation with an optional per-call listener, and lets callers register or unregister
 * listeners for invite results.
 */
package com.didi.sdk.business.core.sfc.api.invite

import com.didi.sdk.business.core.sfc.api.model.InviteParam

interface IOrderInviteManager {

	/**
	 * 邀请接单并跳行程详情
	 */
	fun inviteAndJumpTravelDetail(param: InviteParam?, listener: IOnInviteResultListener? = null)

	fun registerInviteResultListener(listener: IOnInviteResultListener)

	fun unregisterInviteResultListener(listener: IOnInviteResultListener)

}
