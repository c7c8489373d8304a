package com.facebook.react.touch

/**
 * A ReactViewGroup, which can intercept touch events.
 */
public interface ReactInterceptingViewGroup {
  /**
   * Nullable parameter, so callers may pass null as the listener.
   */
  public fun setOnInterceptTouchEventListener(listener: OnInterceptTouchEventListener?)
}
