/*
 * Builds a new, empty concurrent set of error listeners each time the object is invoked as a
 * function.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object AudioRecordErrorListenerSetSupplier : () -> MutableSet<AudioRecordErrorListener> {

  override fun invoke(): MutableSet<AudioRecordErrorListener> {
    return createListenerSet()
  }

  fun createListenerSet(): MutableSet<AudioRecordErrorListener> {
    // Each call gives a separate set, and duplicates collapse by equals and hashCode.
    return Collections.newSetFromMap(ConcurrentHashMap())
  }

}
