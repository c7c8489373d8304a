/*
 * Ties the scene card view to its request. setView stores the view, onCreatePage hands this
 * presenter to it, and getSceneCardInfo fetches the card, then shows or hides the view by the
 * outcome. The stored view is read only when the callback fires, so it must be set by then.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.presenter

import android.content.Context
import android.view.View
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.component.scenecard.net.SceneCardRequest
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.view.ISceneCardView

class SceneCardPresenter(context: Context) {

    private var mView: ISceneCardView? = null

    fun setView(view: ISceneCardView) {
        mView = view
    }

    /**
     * Does nothing until setView has been called.
     */
    fun onCreatePage() {
        mView?.setPresenter(this)
    }

    fun getSceneCardInfo(oid: String) {
        SceneCardRequest().getSceneCard(oid, object : NetRequestCallback<SceneCardResponse> {
            override fun onReceiveResponse(tag: String?, response: SceneCardResponse?) {
                handleResponse(tag, response)
            }

            override fun onReceiveError(tag: String?, error: BaseNetResponse?) {
                mView?.setViewVisible(View.GONE)
            }

            private fun handleResponse(tag: String?, response: SceneCardResponse?) {
                // A null response or any nonzero errno hides the card, as a network error does;
                // for example, errno 1 gives GONE.
                if (response == null || response.errno != 0) {
                    mView?.setViewVisible(View.GONE)
                    return
                }
                // The view is made visible before its data is set, and data may still be null
                // here.
                mView?.setViewVisible(View.VISIBLE)
                mView?.setSceneCardInfo(response.data)
            }
        })
    }

    fun onDestroyPage() {

    }

}
