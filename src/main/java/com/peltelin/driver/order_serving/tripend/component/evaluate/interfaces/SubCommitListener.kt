/*
 * Callback that FeedbackSatisfactionDialog calls once the server accepts a rating.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces

/** Hears that the driver's evaluation was submitted. */
interface SubCommitListener {
    fun onSubmitCommit()
}
