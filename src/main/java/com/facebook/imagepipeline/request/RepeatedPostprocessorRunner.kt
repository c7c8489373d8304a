package com.facebook.imagepipeline.request

/** Lets a repeated postprocessor request an update. */
interface RepeatedPostprocessorRunner {
  /**
   * Called to ask a repeated postprocessor for an update.
   */
  fun update()
}
