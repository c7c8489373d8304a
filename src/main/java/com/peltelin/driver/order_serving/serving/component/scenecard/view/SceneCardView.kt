package com.peltelin.driver.order_serving.serving.component.scenecard.view

import android.content.Context
import android.widget.FrameLayout
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter

/** The serving page's scene card: shown or hidden by its presenter, holding the card it last got. */
class SceneCardView(context: Context) : FrameLayout(context), ISceneCardView {
    private var mPresenter: SceneCardPresenter? = null
    var sceneCardInfo: SceneCardResponse.Data? = null
        private set

    override fun setPresenter(presenter: SceneCardPresenter) {
        mPresenter = presenter
    }

    override fun setViewVisible(visibility: Int) {
        this.visibility = visibility
    }

    override fun setSceneCardInfo(info: SceneCardResponse.Data?) {
        sceneCardInfo = info
    }
}
