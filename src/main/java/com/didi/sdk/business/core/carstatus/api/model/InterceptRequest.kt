/*
 * The model is passed only to build, so one builder with one callback can make requests for
 * several models; the callback may be null.
 */
package com.didi.sdk.business.core.carstatus.api.model

import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback

/** An intercept to handle and who hears the face check's result. */
class InterceptRequest private constructor(val model: InterceptModel, val faceVerifyCallback: IDiFaceVerifyResultCallback?) {
    class Builder {
        private var faceVerifyCallback: IDiFaceVerifyResultCallback? = null

        fun setFaceVerifyCallback(callback: IDiFaceVerifyResultCallback?) = apply { faceVerifyCallback = callback }

        fun build(model: InterceptModel) = InterceptRequest(model, faceVerifyCallback)
    }
}
