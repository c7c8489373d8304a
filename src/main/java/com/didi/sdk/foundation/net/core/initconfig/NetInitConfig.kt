package com.didi.sdk.foundation.net.core.initconfig

/**
 * What the app hands the net layer at start (DriverApplication): the headers every request carries
 * (read per request) and which of them and of the params are private.
 */
class NetInitConfig(val headers: () -> Map<String, Any?>, val privacyConfig: PrivacyConfig?)
