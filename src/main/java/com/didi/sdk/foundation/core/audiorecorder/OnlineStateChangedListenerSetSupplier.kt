/*
 * Supplies fresh concurrent sets of online-state-change listeners; the object itself is the
 * factory, so it can be handed to code that expects a function returning a mutable set.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object OnlineStateChangedListenerSetSupplier :
  () -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener> {

  override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener> {
    return createListenerSet()
  }

  fun createListenerSet(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener> {
    // Membership follows the listeners' equals and hashCode, so adding the same listener again has
    // no effect.
    return Collections.newSetFromMap(ConcurrentHashMap())
  }

}
