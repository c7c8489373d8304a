/*
 * Fetches route data for a travel id and shows it in one dialog on the top activity.
 * processTravelRouteShowDialog shows a loading indicator, sends the query, and hides the indicator
 * in both callbacks. It then either opens the dialog or shows a toast with the error message. The
 * dialogFragment field holds the dialog that is currently open, which stops a second one from
 * opening. The field is cleared by the dismiss listener or by closeRouteDialog.
 */
package com.didi.sdk.business.core.sfc.pre.util

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppHelper
import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.sfc.pre.api.RouteQueryApi
import com.didi.sdk.business.core.sfc.pre.dialog.RouteScheduleDialogFragment
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCRouteDialogModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ActivityUtils
import com.didi.sdk.tools.utils.StringUtils

object TravelRouteDialogManager {
    const val TAG = "TravelRouteDialogManager -> "

    private var dialogFragment: RouteScheduleDialogFragment? = null

    @JvmStatic
    fun processTravelRouteShowDialog(travelId: String?) {
        // An empty or null id returns before the loading indicator is shown, so no request is
        // sent.
        if (StringUtils.isEmpty(travelId)) return
        LoadingManager.getInstance().showLoading()
        RouteQueryApi().queryRoute(travelId, object : NetRequestCallback<SFCQueryRouteResponse?> {
            override fun onReceiveResponse(method: String?, response: SFCQueryRouteResponse?) {
                // The indicator is hidden before any branching, so it does not stay up whatever
                // the response holds.
                LoadingManager.getInstance().hideLoading()
                val dialogModel = response?.data
                // The dialog opens only when errno is 0 and data is present; in every other case
                // the response's errmsg, possibly null, goes to the toast.
                if (response != null && dialogModel != null && response.errno == 0) {
                    // travelId already passed the emptiness check, so toString only turns the
                    // nullable type into String.
                    showTravelRouteDialog(travelId.toString(), dialogModel)
                    return
                }
                ToastHelper.getInstance().showToast(response?.errmsg)
            }

            override fun onReceiveError(method: String?, error: BaseNetResponse?) {
                LoadingManager.getInstance().hideLoading()
                ToastHelper.getInstance().showToast(error?.errmsg)
            }

        })
    }

    private fun showTravelRouteDialog(travelId: String, dialogModel: SFCRouteDialogModel) {
        // A dialog that is still open blocks a new one, so repeated responses do not stack
        // dialogs.
        if (dialogFragment?.isShowing == true) {
            Logger2.getInstance().info(TAG, "HomeDmcCenterDialogFragment isShowing")
            return
        }
        val topActivity = AppHelper.getInstance().topActivity
        if (ActivityUtils.isIllegal(topActivity)) {
            Logger2.getInstance().info(
                TAG,
                "HomeDmcCenterDialogFragment topActivity is illegal"
            )
            return
        }
        // A top activity that is not a FragmentActivity gives null through the safe cast and ends
        // here.
        val fragmentManager = (topActivity as? FragmentActivity)?.supportFragmentManager
        if (fragmentManager == null) {
            Logger2.getInstance().info(
                TAG,
                "HomeDmcCenterDialogFragment topActivity not is FragmentActivity, or fragmentManager == null"
            )
            return
        }
        dialogFragment =
            RouteScheduleDialogFragment.newInstance(travelId, dialogModel).apply {
                // 弹窗销毁监听
                setOnDismissListener(object : RouteScheduleDialogFragment.OnDismissListener {
                    override fun onDismiss() {
                        // Clearing the field on dismissal lets the next call open a dialog again.
                        dialogFragment = null
                    }
                })
                show(fragmentManager)
            }
    }

    /**
     * 关闭弹窗
     */
    @JvmStatic
    fun closeRouteDialog() {
        dialogFragment?.run {
            // A fragment held in the field but not showing is neither dismissed nor cleared.
            if (isShowing) {
                dismiss()
                dialogFragment = null
            }
        }
    }
}
