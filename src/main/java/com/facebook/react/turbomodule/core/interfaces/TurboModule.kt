package com.facebook.react.turbomodule.core.interfaces

/** Interface for base TurboModule class to be implemented. */
public interface TurboModule {
  /**
   * Start hook; invalidate is the matching end-of-life call.
   */
  public fun initialize()

  public fun invalidate()
}
