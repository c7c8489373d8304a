package com.didi.sdk.business.core.sfc.home.model.event

/**
 * The event of publish behavior.
 */
class PublishTravelSuccessEvent
