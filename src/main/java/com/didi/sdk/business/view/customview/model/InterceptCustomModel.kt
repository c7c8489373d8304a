package com.didi.sdk.business.view.customview.model

/** Data of the "end off" intercept view inside a dialog. */
data class InterceptCustomModel(val title: String? = null, val content: String? = null, val buttonText: String? = null)
