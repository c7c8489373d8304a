package com.didi.nav.driving.glidewrapper.ninetyonecekxa

/**
 * A bitmap transformation of a Glide request; [type] tells which one.
 */
open class BitmapTransformationWrapper(val type: Int)
