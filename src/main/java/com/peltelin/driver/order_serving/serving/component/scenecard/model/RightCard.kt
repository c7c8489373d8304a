package com.peltelin.driver.order_serving.serving.component.scenecard.model

import java.io.Serializable

/** The card shown on the right of the serving page. */
class RightCard : Serializable
