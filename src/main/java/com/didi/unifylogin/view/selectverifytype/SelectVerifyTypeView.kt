/*
 * View contract for the verification-type selection fragment.
 */
package com.didi.unifylogin.view.selectverifytype

import com.didi.unifylogin.base.net.pojo.response.GetVerifyTypesResponse
import com.didi.unifylogin.base.view.ability.ILoginBaseFragment

interface SelectVerifyTypeView : ILoginBaseFragment {

    /**
     * Passes the whole GetVerifyTypesResponse, not a single entry, for the view to refresh from.
     */
    fun refreshResponse(verifyTypesResponse: GetVerifyTypesResponse)

}
