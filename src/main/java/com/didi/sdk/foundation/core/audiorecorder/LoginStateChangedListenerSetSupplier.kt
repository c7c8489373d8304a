/*
 * Produces, on each invocation, a new empty set of login-state-change listeners that many threads
 * can add to, remove from and iterate at once without external locking.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object LoginStateChangedListenerSetSupplier :
  () -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener> {

  override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener> {
    return createListenerSet()
  }

  fun createListenerSet(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener> {
    // A null listener cannot be stored, because ConcurrentHashMap rejects null keys.
    return Collections.newSetFromMap(ConcurrentHashMap())
  }

}
