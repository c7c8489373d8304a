/*
 * Turns a driver's evaluation option into a tracked evaluation event.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.peltelin.driver.order_serving.OrderServingOmega

class EvaluateUtil {

	companion object {

		@JvmStatic
		fun handleDriverOmega(optionState: Int) {
			// Only state 1 reports 1; every other value reports 0.
			OrderServingOmega.trackDriverEvaluate(if (optionState == 1) 1 else 0)
		}
	}
}
