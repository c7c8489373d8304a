/*
 * Empty event class with no fields, so only its type carries meaning.
 */
package com.didi.sdk.business.core.sfc.home.model.event

class GoTopEvent
