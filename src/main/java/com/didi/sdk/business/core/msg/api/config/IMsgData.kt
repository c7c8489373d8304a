/*
 * Contract for requesting one page of a tab's messages, with the PagerInfo result delivered
 * through a NetRequestCallback.
 */
package com.didi.sdk.business.core.msg.api.config

import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.NetRequestCallback

interface IMsgData {

    fun createData(tabType: Int, pageNo: Int, pageSize: Int, callback: NetRequestCallback<PagerInfo>)

}
