/*
 * Defines what a scene card view offers its presenter: taking the presenter, switching visibility,
 * and taking card data, which may be null.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.view

import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter

interface ISceneCardView {
    fun setPresenter(presenter: SceneCardPresenter)

    fun setViewVisible(visibility: Int)

    fun setSceneCardInfo(info: SceneCardResponse.Data?)
}
