package com.didi.sdk.business.view

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppHelper

/** Base of the app's plain pages; knows the page on top. */
abstract class BaseRawActivity : FragmentActivity() {
    companion object {
        @JvmStatic
        fun getTopActivity(): Activity? = AppHelper.getInstance().topActivity
    }
}
