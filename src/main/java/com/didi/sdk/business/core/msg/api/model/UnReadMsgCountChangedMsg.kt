package com.didi.sdk.business.core.msg.api.model

/** The unread count of a message tab changed. */
class UnReadMsgCountChangedMsg
