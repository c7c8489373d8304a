/*
 * Parses a push message as JSON and, when it holds a non-empty "oid", hands an OrderCancelModel
 * built from oid, text and tts to the caller's block. A null or empty message, or an empty oid, is
 * dropped without a callback. Parse failures are caught and logged instead of reaching the caller.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ninetyonecekxa.CommonPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

class OrderCancelledDiPushListener(
  private val block: (OrderCancelModel) -> Unit
) : CommonPushListener {

  companion object {
    private const val TAG = "OrderCancelledDiPushListener -> "
  }

  override fun onReceived(msg: String?) {
    if (StringUtils.isEmpty(msg)) return

    try {
      // optString gives an empty string for a missing key, so the isEmpty check below also drops
      // messages that have no oid.
      val oid = JSONObject(msg).optString("oid")
      if (StringUtils.isEmpty(oid)) return
      val text = JSONObject(msg).optString("text")
      val tts = JSONObject(msg).optString("tts")

      block(OrderCancelModel(oid, text, tts))
    } catch (e: Exception) {
      e.printStackTrace()
      Logger2.getInstance().info(TAG, "parse passenger cancel err")
    }
  }

  override fun getTargetMsgType(): Int {
    return 13
  }
}
