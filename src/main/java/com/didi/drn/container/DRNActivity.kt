/*
 * Hosts one bundle page: it reads the bundle name and optional JSON arguments from the launch
 * intent, then asks DRNBundleManager for the bundle and starts a ReactHostImpl on the returned
 * file. Engine and container states are plain fields. They are set at each step: LOADING on
 * request, then READY and NORMAL on attach, or ERROR on failure. A failure swaps the content for a
 * tappable error view. A tap calls reload, which first tries the running host's own reload and
 * otherwise repeats the whole bundle request. The activity's lifecycle callbacks are forwarded to
 * the host once one is attached.
 */
package com.didi.drn.container

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.container.api.DRNContainer
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.draberio.bundle.manager.DRNBundleManager
import com.facebook.drn.api.ErrorViewDelegate
import com.facebook.react.ReactHost
import com.facebook.react.runtime.ReactHostImpl
import com.peltelin.driver.R
import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 * The DRN page (`drn://router/page?bundle=NAME`, or [EXTRA_BUNDLE]): gets the bundle from the bundle
 * manager and hosts it; when it can't, shows the error view, whose tap reloads.
 */
class DRNActivity : FragmentActivity(), DRNContainer {
    /**
     * Never set by this class; it stays null until a caller hands one in through setDelegate.
     */
    private var delegate: DRNBusinessDelegate? = null
    /**
     * Null until a bundle has started; until then reload falls back to load and the lifecycle
     * forwards do nothing.
     */
    private var reactHost: ReactHost? = null
    private var containerState = DRNContainer.RN_CONTAINER_STATE_NORMAL
    /**
     * UNKNOWN only until onCreate calls load, or fail on bad arguments.
     */
    private var engineState = DRNInstanceState.UNKNOWN
    /**
     * Holds whichever single view is shown (the error view or nothing); each state switch clears
     * it first.
     */
    private lateinit var content: FrameLayout
    /**
     * Set in onCreate, so reading it earlier (for example through acquirePageInfo) throws
     * UninitializedPropertyAccessException.
     */
    lateinit var instanceInfo: DRNInstanceInfo
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = FrameLayout(this)
        setContentView(content)
        // The data URI's bundle query parameter wins over the EXTRA_BUNDLE extra; with neither,
        // the name is "" and the bundle request goes ahead with it.
        instanceInfo = DRNInstanceInfo(intent.data?.getQueryParameter("bundle") ?: intent.getStringExtra(EXTRA_BUNDLE).orEmpty())
        try {
            // EXTRA_ARGS must hold a JSON object string; without the extra the arguments stay
            // null.
            fetchArguments(instanceInfo, intent.getStringExtra(EXTRA_ARGS)?.let { JSONObject(it) })
        } catch (e: JSONException) {
            // Arguments that don't parse end the page in the error state without ever requesting
            // the bundle; content already exists, so the error view can be shown.
            return fail()
        }
        load()
    }

    private fun load() {
        onEngineState(DRNInstanceState.LOADING)
        // The callback may arrive after the user has left, so a destroyed activity ignores it
        // rather than starting a host it can no longer show.
        DRNBundleManager.getBundle(instanceInfo.bundleName) { result ->
            if (isDestroyed) return@getBundle
            // A host is built only when the result is a success and carries a path. A success
            // without a path, or a host whose start returns false, goes to fail like any other
            // failure.
            val host = result.path?.takeIf { result.isSuccess }?.let { ReactHostImpl(File(it)) }
            if (host != null && host.start()) attachReactNative(host) else fail()
        }
    }

    private fun fail() {
        onEngineState(DRNInstanceState.ERROR)
        // A retry tap reaches reload, which can end in fail again, so the error state can be
        // entered many times.
        setContainerState(DRNContainer.RN_CONTAINER_STATE_ERROR)
        showErrorView(errorView)
    }

    override fun getDelegate(): DRNBusinessDelegate? = delegate

    override fun setDelegate(delegate: DRNBusinessDelegate) {
        this.delegate = delegate
    }

    override fun getReactHost(): ReactHost? = reactHost

    override fun attachReactNative(reactHost: ReactHost) {
        this.reactHost = reactHost
        content.removeAllViews()
        // If the activity is already resumed, its own onResume has already run, so the new host is
        // resumed here. Otherwise the later onResume forwards it.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) reactHost.onHostResume(this)
        onEngineState(DRNInstanceState.READY)
        setContainerState(DRNContainer.RN_CONTAINER_STATE_NORMAL)
        onRenderSuccess()
    }

    override fun onEngineState(state: DRNInstanceState) {
        engineState = state
    }

    override fun getCurEngineState(): DRNInstanceState = engineState

    override fun fetchArguments(drnInstanceInfo: DRNInstanceInfo, args: JSONObject?) {
        drnInstanceInfo.arguments = args
    }

    override fun getContainerState(): Int = containerState

    override fun setContainerState(state: Int) {
        containerState = state
    }

    override fun reload(context: Context, reason: String): Boolean {
        // Clears the error view before reloading. If the host's reload reports false, or there is
        // no host yet, the bundle is requested again from scratch. Either way the method returns
        // true.
        content.removeAllViews()
        if (reactHost?.reload(reason) == true) return true
        load()
        return true
    }

    override fun showErrorView(errorViewDelegate: ErrorViewDelegate) {
        content.removeAllViews()
        // The retry goes through reload with reason "retry", so it reuses a running host when it
        // can.
        content.addView(errorViewDelegate.createContentView(this) { reload(this, "retry") })
    }

    override fun onPause(activity: Activity?) {
        activity?.let { reactHost?.onHostPause(it) }
    }

    override fun onResume(activity: Activity?) {
        activity?.let { reactHost?.onHostResume(it) }
    }

    override fun onDestroy(activity: Activity?) {
        activity?.let { reactHost?.onHostDestroy(it) }
    }

    /**
     * For example, a READY page of bundle "home" gives {"bundle":"home","state":<container
     * state>,"engine":"READY"}.
     */
    override fun acquirePageInfo(): JSONObject = JSONObject().put("bundle", instanceInfo.bundleName)
        .put("state", containerState).put("engine", engineState.name)

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume so the host resumes only once the activity is resumed. Pause
        // and destroy below forward before super, which gives the mirror order.
        onResume(this)
    }

    override fun onPause() {
        onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        onDestroy(this)
        super.onDestroy()
    }

    /**
     * Built at construction as a property, so it already exists by the time onCreate can call
     * fail.
     */
    private val errorView = object : ErrorViewDelegate {
        override fun createContentView(context: Context, onClick: () -> Any): View = TextView(context).apply {
            id = R.id.drn_error_view
            gravity = Gravity.CENTER
            setText(R.string.drn_load_failed)
            setOnClickListener { onClick() }
        }
    }

    companion object {
        const val EXTRA_BUNDLE = "bundle"
        /**
         * The value is parsed as a JSON object in onCreate.
         */
        const val EXTRA_ARGS = "args"
    }
}
