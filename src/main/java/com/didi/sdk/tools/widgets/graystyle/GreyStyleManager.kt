/*
 * Turns a grey style on for the app and its activities according to a stored flag. init hands the
 * page list to the strategy and applies the style at once if the stored flag is already set. It
 * then asks the request for a fresh answer, but the callback only saves it and never calls apply.
 * hookActivity reads the storage that init sets, so it does nothing before init or after init
 * returns early on an empty page list.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application
import com.didi.sdk.tools.widgets.graystyle.flags.GreyStyleFlagContract
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.strategy.GreyStyleStrategy
import com.didi.sdk.tools.widgets.graystyle.strategy.normal.NormalGreyStyleStrategy

object GreyStyleManager {

    private val mStyleStrategy: GreyStyleStrategy by lazy { getGreyStyleStrategy() }
    private var bizStorage: GreyStyleFlagContract? = null

    private fun getGreyStyleStrategy(): NormalGreyStyleStrategy {
        return NormalGreyStyleStrategy()
    }

    @JvmStatic
    fun init(app:Application,bizRequest:GreyStyleFlagRequest, bizStorage: GreyStyleFlagContract, whitePage: List<String>){
        if(whitePage.isEmpty()) return

        mStyleStrategy.setWhitePage(whitePage)

        this.bizStorage = bizStorage

        // Apply the stored flag right away, then refresh it from the request
        if(bizStorage.getGreyFlag()) mStyleStrategy.apply(app)

        // Either callback outcome only updates storage, so later hookActivity calls and the next
        // init see it.
        bizRequest.request(object : GreyStyleFlagRequest.Callback {
            override fun onNeedApplyGreyStyle() {
                bizStorage.saveGreyFlag(true)
            }

            override fun onNoNeedApplyGreyStyle() {
                bizStorage.saveGreyFlag(false)
            }
        })
    }

    @JvmStatic
    fun hookActivity(activity: Activity) {
        // The safe call yields null while bizStorage is unset, and null is not true, so nothing is
        // hooked.
        if(bizStorage?.getGreyFlag() == true) mStyleStrategy.hook(activity)
    }

}
