/*
 * Subclasses BitmapTransformationWrapper with the fixed argument 1 and keeps the caller's radius
 * as a read-only property, which is not passed to the superclass.
 */
package com.didi.nav.driving.glidewrapper.ninetyonecekxa

class RoundRectTransformation(
    val radius: Int
) : BitmapTransformationWrapper(
    1
)
