/*
 * Response hooks: one maps an HttpRpcResponse, the other an OkHttp Call and Response, each
 * nullable in and out.
 */
package com.didi.sdk.foundation.net.core.initconfig

import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse
import okhttp3.Call
import okhttp3.Response

interface INetResponseInterceptor {

    fun interceptResponse(response: HttpRpcResponse?): HttpRpcResponse?
    fun interceptNewResponse(call: Call, response: Response?): Response?
}
