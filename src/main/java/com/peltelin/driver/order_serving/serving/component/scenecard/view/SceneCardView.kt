/*
 * Stores each card it receives for later reading but draws nothing from it. Visibility is set
 * straight on the frame, so the value must be one of View's VISIBLE, INVISIBLE or GONE.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.view

import android.content.Context
import android.widget.FrameLayout
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter

/** The serving page's scene card: shown or hidden by its presenter, holding the card it last got. */
class SceneCardView(context: Context) : FrameLayout(context), ISceneCardView {
    /**
     * Written only through setSceneCardInfo; null until the first card arrives, or after a null
     * one.
     */
    var sceneCardInfo: SceneCardResponse.Data? = null
        private set

    /** The card has no controls of its own, so it keeps no presenter. */
    override fun setPresenter(presenter: SceneCardPresenter) {}

    override fun setViewVisible(visibility: Int) {
        this.visibility = visibility
    }

    override fun setSceneCardInfo(info: SceneCardResponse.Data?) {
        sceneCardInfo = info
    }
}
