/*
 * Send-SMS reply that adds code type, prompt text and voice-code support to BaseResponse.
 */
package com.didi.unifylogin.base.net.pojo.response

class CodeMtResponse : BaseResponse() {
    var code_type: Int = 0
    var prompt: String? = null
    var voiceSupport: Boolean = false
}
