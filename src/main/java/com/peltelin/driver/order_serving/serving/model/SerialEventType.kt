/*
 * Source-only annotation marking Int fields, functions or parameters limited to the three serial
 * event codes below.
 */
package com.peltelin.driver.order_serving.serving.model

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class SerialEventType {
    companion object {
        const val SERIAL_PULLING_FINISH = 1
        const val SERIAL_GRAB_FAIL = 2
        const val SERVING = 3
    }
}
