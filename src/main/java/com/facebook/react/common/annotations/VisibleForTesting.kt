/*
 * Annotation marking test-visible code, retained so reflection can read it.
 */
package com.facebook.react.common.annotations

@Retention(AnnotationRetention.RUNTIME)
public annotation class VisibleForTesting
