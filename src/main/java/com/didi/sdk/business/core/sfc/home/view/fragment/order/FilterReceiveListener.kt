/*
 * Turns a receive click on the filter layout into a GoTopEvent posted on the default EventBus; it
 * holds no state.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.home.model.event.GoTopEvent
import com.didi.sdk.business.core.sfc.home.widget.SFCFilterLayout
import org.greenrobot.eventbus.EventBus

class FilterReceiveListener : SFCFilterLayout.OnItemClickListener {

    override fun onReceiveClick() {
        EventBus.getDefault().post(GoTopEvent())
    }
}
