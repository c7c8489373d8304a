package com.didi.sdk.business.core.msg.api.model

/** The unread count of a message tab changed. */
data class UnReadMsgCountChangedMsg(val tabType: Int = 0, val count: Int = 0)
