/*
 * Subclasses BitmapTransformationWrapper with the fixed constructor argument 0 and adds nothing
 * else.
 */
package com.didi.nav.driving.glidewrapper.ninetyonecekxa

class CenterCropTransformation : BitmapTransformationWrapper(
    0
)
