/*
 * Field-less event class, so receivers can tell it apart only by type.
 */
package com.didi.sdk.business.core.sfc.home.model.event

class RefreshOrderAreaEvent
