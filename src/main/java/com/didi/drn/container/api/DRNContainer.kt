/*
 * Declares the contract for a React Native container that is also a DRNMessenger and RNContainer:
 * it holds a business delegate and a ReactHost, receives render, performance and engine-state
 * callbacks, and tracks an integer container state. Most callbacks have default bodies that only
 * log and return fixed values, so an implementer overrides only what it needs.
 */
package com.didi.drn.container.api

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.didi.drn.api.DRNMessenger
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.util.DRNLog
import com.facebook.drn.api.RNContainer
import com.facebook.react.ReactHost
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.interfaces.fabric.ReactSurface
import org.json.JSONException
import org.json.JSONObject

interface DRNContainer : DRNMessenger, RNContainer{

    companion object {
        const val DRN_CONTAINER_DELEGATE = "DRN_CONTAINER_DELEGATE"
        const val DRN_INSTANCE_CONFIG = "DRN_INSTANCE_CONFIG"
        internal const val RN_CONTAINER_STATE_NORMAL = 1
        internal const val RN_CONTAINER_STATE_ERROR = -1
        // Event called from js
        internal const val DRN_CALL_JS_EVENT = "DRN_CALL_JS_EVENT"

        // Normal lifecycle event
        internal const val RN_CONTAINER_APPEAR = "RN_CONTAINER_APPEAR"
        internal const val RN_CONTAINER_DISAPPEAR = "RN_CONTAINER_DISAPPEAR"
        internal const val APP_ACTIVE = "APP_ACTIVE"
        internal const val APP_BACKGROUND = "APP_BACKGROUND"
    }

    /**
     * Get [DRNBusinessDelegate]
     *
     * @return [DRNBusinessDelegate]
     */
    fun getDelegate(): DRNBusinessDelegate?

    /**
     * Set [DRNBusinessDelegate]
     *
     * @param delegate [DRNBusinessDelegate]
     */
    fun setDelegate(delegate: DRNBusinessDelegate)

    fun getReactHost(): ReactHost?

    /**
     * Attach to the given react native host
     *
     * @param reactHost host in rn
     */
    fun attachReactNative(reactHost: ReactHost)

    fun onRenderSuccess() {
        DRNLog.log("onRenderSuccess default impl...")
    }

    /**
     * The default only logs item and time and returns a new empty LinkedHashMap on each call, so
     * callers get no entries.
     */
    fun onPerformanceItem(item: String, time: Long): Map<String, Long> {
        DRNLog.log("onPerformanceItem default impl...,with: item = $item, time = $time")
        return LinkedHashMap()
    }

    fun onEngineState(state: DRNInstanceState) {
        DRNLog.log("onEngineState default impl...")
    }

    /**
     * The default always returns UNKNOWN, even after onEngineState calls, because the default
     * onEngineState keeps nothing.
     */
    fun getCurEngineState(): DRNInstanceState {
        DRNLog.log("getCurEngineState default impl...")
        return DRNInstanceState.UNKNOWN
    }

    fun getReloadState(): Boolean {
        DRNLog.log("getReloadState default impl...")
        return false
    }

    /**
     * args may be null, and an implementation may throw JSONException while reading it.
     */
    @Throws(JSONException::class)
    fun fetchArguments(drnInstanceInfo:DRNInstanceInfo,args:JSONObject?)

    /**
     * The default gives null, so callers must handle a missing context.
     */
    fun getCurrentContext(): Context? {
        return null
    }

    fun getContainerState(): Int

    fun setContainerState(state :Int)

    /**
     * The default gives no surface and ignores every argument, startTime included.
     */
    fun createSurface(
        context: Context,
        parent: ViewGroup,
        moduleName: String,
        initialProps: Bundle?,
        startTime: Long
    ) : ReactSurface? {
        return null
    }

    /**
     * This overload differs only in taking initialProps as a WritableNativeMap; it also defaults
     * to null, so an implementer overrides whichever form its callers use.
     */
    fun createSurface(
        context: Context,
        parent: ViewGroup,
        moduleName: String,
        initialProps: WritableNativeMap?,
        startTime: Long
    ) :ReactSurface? {
        return null
    }
}
