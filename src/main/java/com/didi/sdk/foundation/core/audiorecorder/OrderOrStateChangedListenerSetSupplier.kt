/*
 * Hands out a new empty set of order-or-state-change listeners per call, backed by a
 * ConcurrentHashMap so that registration and notification may run on different threads.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object OrderOrStateChangedListenerSetSupplier :
  () -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener> {

  override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener> {
    return createListenerSet()
  }

  fun createListenerSet(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener> {
    // Add returns false for a listener already present, and adding null throws
    // NullPointerException.
    return Collections.newSetFromMap(ConcurrentHashMap())
  }

}
