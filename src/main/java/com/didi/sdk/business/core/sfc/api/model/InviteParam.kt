package com.didi.sdk.business.core.sfc.api.model

/**
 * Parameters of an order invite (IOrderInviteManager).
 */
class InviteParam
