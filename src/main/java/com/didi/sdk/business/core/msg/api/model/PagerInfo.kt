package com.didi.sdk.business.core.msg.api.model

/** One page of a message tab. */
class PagerInfo
