/*
 * Creates empty concurrent sets of upload listeners on demand; invoking the object and calling
 * createListenerSet are interchangeable.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object AudioRecordUploadListenerSetSupplier : () -> MutableSet<AudioRecordUploadListener> {

  override fun invoke(): MutableSet<AudioRecordUploadListener> {
    return createListenerSet()
  }

  fun createListenerSet(): MutableSet<AudioRecordUploadListener> {
    // Iterating while other threads add or remove is allowed, and the loop may or may not see
    // those changes.
    return Collections.newSetFromMap(ConcurrentHashMap())
  }

}
