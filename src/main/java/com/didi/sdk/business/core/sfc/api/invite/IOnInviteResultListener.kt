package com.didi.sdk.business.core.sfc.api.invite

/**
 * 邀请结果监听器
 *
 */
interface IOnInviteResultListener {
	/**
	 * 邀请接单成功并跳转行程详情
	 */
	fun onInviteFinish() {

	}

	/**
	 * 邀请失败
	 */
	fun onInviteError() {

	}
}
