/*
 * Returns a new empty concurrent set for microphone permission check callbacks whenever the object
 * is invoked as a function.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object MicPermissionCheckCallbackSetSupplier : () -> MutableSet<MicPermissionCheckCallback> {

  override fun invoke(): MutableSet<MicPermissionCheckCallback> {
    return createListenerSet()
  }

  fun createListenerSet(): MutableSet<MicPermissionCheckCallback> {
    // Sets from separate calls share nothing.
    return Collections.newSetFromMap(ConcurrentHashMap())
  }

}
