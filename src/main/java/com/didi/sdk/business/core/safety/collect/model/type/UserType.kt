package com.didi.sdk.business.core.safety.collect.model.type

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MustBeDocumented
@Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
)
/**
 * Source retention means the annotation only guides checks while compiling and is absent at
 * runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class UserType {
        companion object {
                const val PSG = 1
                const val DRIVER = 2
        }

}
