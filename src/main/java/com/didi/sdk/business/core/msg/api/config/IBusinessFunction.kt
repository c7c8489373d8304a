package com.didi.sdk.business.core.msg.api.config

/** What the hosting business lets the message centre do. */
interface IBusinessFunction
