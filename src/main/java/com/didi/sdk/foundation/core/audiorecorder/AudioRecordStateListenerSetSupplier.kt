/*
 * Serves as a function value that yields a fresh concurrent set for state listeners, one per
 * invocation.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object AudioRecordStateListenerSetSupplier : () -> MutableSet<AudioRecordStateListener> {

  /**
   * Delegates to createListenerSet, so calling the object and calling that method give the same
   * kind of set.
   */
  override fun invoke(): MutableSet<AudioRecordStateListener> {
    return createListenerSet()
  }

  fun createListenerSet(): MutableSet<AudioRecordStateListener> {
    return Collections.newSetFromMap(ConcurrentHashMap())
  }

}
