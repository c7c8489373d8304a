/*
 * Receives either a resolved address as an RpcPoi or a failure signal.
 */
package com.didi.sdk.business.api.callbacks

import com.sdk.poibase.model.RpcPoi

interface ReverseGeoCallback {

    fun onSuccess(address: RpcPoi)

    fun onFail()
}
