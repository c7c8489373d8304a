/*
 * Logs every push message it receives, then parses it as JSON and passes an OrderPaidModel holding
 * the "oid" value to the caller's block. A null or empty message, or an empty oid, ends without a
 * callback. Parse errors are caught, printed and logged.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ninetyonecekxa.CommonPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

/**
 * 订单支付的消息
 */
class OrderPayMsgDiPushListener(
    private val block: (OrderPaidModel) -> Unit
) : CommonPushListener {

  companion object {
    private const val TAG = "OrderPayMsgDiPushListener -> "
  }

  /**
   * The raw message is logged before any check, so null and empty messages are logged too.
   */
  override fun onReceived(msg: String?) {
    Logger2.getInstance().info(
        TAG, "commonMsgType = " + getTargetMsgType() + ", data = " + msg)
    parseFromPushMsg(msg)
  }

  private fun parseFromPushMsg(msg: String?) {
    if (StringUtils.isEmpty(msg)) return
    try {
      val oid = JSONObject(msg).optString("oid")
      if (StringUtils.isEmpty(oid)) return
      block(OrderPaidModel(oid))
    } catch (e: Exception) {
      e.printStackTrace()
      Logger2.getInstance().info(TAG, "parse error")
    }
  }

  override fun getTargetMsgType(): Int {
    return 303
  }

}
