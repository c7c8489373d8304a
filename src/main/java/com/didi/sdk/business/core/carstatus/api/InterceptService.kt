/*
 * Wraps the request's intercept in a PopCommonCard whose listener reacts only to the face-check
 * action, then shows the card through CommonCardManager. The check runs through faceVerifier,
 * which can be replaced at run time, and its result is logged and then passed to the request's
 * callback.
 */
package com.didi.sdk.business.core.carstatus.api

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptRequest
import com.didi.sdk.business.core.carstatus.api.model.PopCommonCard

/**
 * Handles server intercepts: shows the intercept's card; its face-check button runs the face check
 * and hands the result to the request's callback.
 */
object InterceptService {
    private const val TAG = "InterceptService"

    /**
     * Stand-in for the face-recognition SDK, which this build lacks: with no engine a face can't be
     * verified, so the check never passes.
     */
    var faceVerifier: (InterceptModel, (Boolean) -> Unit) -> Unit = { _, result -> result(false) }

    @JvmStatic
    fun getInstance() = this

    fun handle(request: InterceptRequest?): Boolean {
        // A null request shows nothing and gives false.
        if (request == null) return false
        val card = PopCommonCard.Builder().setOnBottomCardViewActionListener { _, type, _ ->
            if (type == InterceptModel.ACTION_FACE_VERIFY) {
                faceVerifier(request.model) { success ->
                    Logger2.getInstance().info(TAG, "face verify type=${request.model.type} result=$success")
                    request.faceVerifyCallback?.onResult(success)
                }
            }
        }.getPopCommonCard(request.model)
        return CommonCardManager.getInstance().showCard(card)
    }
}
