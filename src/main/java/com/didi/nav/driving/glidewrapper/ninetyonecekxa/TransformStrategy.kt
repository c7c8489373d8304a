/*
 * Annotation for Int functions, fields and parameters whose values are meant to be one of the
 * codes in its companion. With SOURCE retention it is dropped from compiled output and has no
 * effect at runtime.
 */
package com.didi.nav.driving.glidewrapper.ninetyonecekxa

/**
 * 用于定义各种转换策略
 *
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER
)
annotation class TransformStrategy {

    companion object {

        /**
         * -1 lies outside the 1 to 9 range used by every other code, and no code uses 0.
         */
        const val NONE: Int = -1
        const val CENTER_CROP: Int = 1
        const val CENTER_INSIDE: Int = 2
        const val CIRCLE_CROP: Int = 3
        const val CIRCLE_SHAPE: Int = 4
        const val FIT_CENTER: Int = 5
        const val OPTIONAL_CENTER_CROP: Int = 6
        const val OPTIONAL_CENTER_INSIDE: Int = 7
        const val OPTIONAL_CIRCLE_CROP: Int = 8
        const val OPTIONAL_FIT_CENTER: Int = 9
    }
}
