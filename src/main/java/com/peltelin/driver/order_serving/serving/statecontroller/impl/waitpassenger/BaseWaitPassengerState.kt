/*
 * Tracks whether the wait state is active through enter and exit, and handles the begin-charge
 * answer by logging its order id and errno. Subclasses that override enter or exit keep isEntered
 * right only by calling super.
 */
package com.peltelin.driver.order_serving.serving.statecontroller.impl.waitpassenger

import android.os.Bundle
import com.didi.sdk.business.api.Logger2
import com.peltelin.driver.order_serving.ToastHelper
import com.peltelin.driver.order_serving.serving.model.NOrderBeginChargeResponse

/** The serving state while the driver waits for the passenger; it ends when the driver begins charging. */
open class BaseWaitPassengerState {
    /** True between enter and exit. */
    var isEntered = false
        private set

    open fun enter(data: Bundle?) {
        isEntered = true
    }

    open fun exit() {
        isEntered = false
    }

    /** The answer to the begin-charge request of [requestOid]: a refused one shows the server's message. */
    open fun handleChargeResponse(chargeResponse: NOrderBeginChargeResponse?, requestOid: String?) {
        Logger2.getInstance().info("BaseWaitPassengerState", "charge $requestOid errno = ${chargeResponse?.errno}")
        // A null response counts as refused too, since its errno reads as null rather than 0.
        if (chargeResponse?.errno != 0) {
            ToastHelper.showToast(chargeResponse?.errmsg)
        }
    }
}
