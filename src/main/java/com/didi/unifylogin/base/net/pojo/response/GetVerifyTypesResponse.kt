/*
 * Reply carrying a nullable list of verify types; Data declares no fields.
 */
package com.didi.unifylogin.base.net.pojo.response

class GetVerifyTypesResponse : BaseResponse() {
    var data: List<Data>? = null

    class Data
}
