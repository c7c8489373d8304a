package com.facebook.react.touch

import android.graphics.Rect

/** View that have extended touch area . */
public interface ReactHitSlopView {
  /**
   * Extra touch area for the view; nullable, so callers must handle null.
   */
  public val hitSlopRect: Rect?
}
