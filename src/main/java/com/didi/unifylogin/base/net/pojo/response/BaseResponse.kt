/*
 * Fields every passport reply shares; LoginServiceCallback shows error when a reply fails.
 */
package com.didi.unifylogin.base.net.pojo.response

open class BaseResponse {
    var errno: Int = 0
    var error: String? = null
}
