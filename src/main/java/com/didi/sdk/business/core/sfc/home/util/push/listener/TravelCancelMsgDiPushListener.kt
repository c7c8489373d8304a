/*
 * Logs each received push message, then parses it as JSON and passes a TravelCancelModel with
 * "travel_id" and "text" to the caller's block. A null or empty message, or an empty travel_id,
 * ends without a callback. A parse error only writes a log line.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ninetyonecekxa.CommonPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

class TravelCancelMsgDiPushListener(
  private val block: (TravelCancelModel) -> Unit
) : CommonPushListener {

  companion object {
    private const val TAG = "TravelCancelMsgDiPushListener -> "
  }

  override fun onReceived(msg: String?) {
    Logger2.getInstance().info(
        TAG, "commonMsgType = " + getTargetMsgType() + ", data = " + msg)
    parseFromPushMsg(msg)
  }

  private fun parseFromPushMsg(msg: String?) {
    if (StringUtils.isEmpty(msg)) return
    try {
      val jsonObject = JSONObject(msg)
      val travelId = jsonObject.optString("travel_id")
      val text = jsonObject.optString("text")
      // Text is read before this check, and a missing "text" key yields an empty string, so the
      // model is still built when the message has no text.
      if (StringUtils.isEmpty(travelId)) return
      block(TravelCancelModel(travelId, text))
    } catch (e: Exception) {
      Logger2.getInstance().info(TAG, "parse error")
    }
  }

  override fun getTargetMsgType(): Int {
    return 3300
  }

}
