/*
 * Gives each caller its own empty concurrent set of travel-serving-state listeners; invoke and
 * createListenerSet build the same set type, so either can be used.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object TravelServingStateChangedListenerSetSupplier :
  () -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener> {

  override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener> {
    return createListenerSet()
  }

  fun createListenerSet(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener> {
    // Iteration reflects the set at or after the iterator's creation and does not throw on
    // concurrent changes.
    return Collections.newSetFromMap(ConcurrentHashMap())
  }

}
