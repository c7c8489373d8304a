/*
 * Acts as a no-argument factory that hands out a new empty concurrent set of duration listeners on
 * every call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object AudioRecordDurationListenerSetSupplier : () -> MutableSet<AudioRecordDurationListener> {

  override fun invoke(): MutableSet<AudioRecordDurationListener> {
    return createListenerSet()
  }

  fun createListenerSet(): MutableSet<AudioRecordDurationListener> {
    // Backed by ConcurrentHashMap, so adding null throws, and iteration never throws
    // ConcurrentModificationException.
    return Collections.newSetFromMap(ConcurrentHashMap())
  }

}
