/*
 * Drives the state-detection and safety-collection code against a local HTTP server under
 * Robolectric, checking what it uploads, logs and shows. A shared MockWebServer in the companion
 * answers each request with a canned body chosen by path. setUp points the network base URL at
 * that server and drains leftover requests, so each test sees only its own traffic. Tests start
 * work through managers, push messages, broadcasts or the view model, then call take, which idles
 * the main looper and pulls the next recorded request; upload bodies are unpacked by report. The
 * last test binds detection cards in a RecyclerView and follows their clicks to the pages they
 * start.
 */
package com.didi.sdk.business.core.statedetection

import com.didi.sdk.business.takeAppRequest
import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import android.view.MotionEvent
import com.didi.sdk.business.api.SecurityReportService
import com.didi.sdk.business.core.safety.collect.SafetyCollectManager
import com.didi.sdk.business.core.safety.collect.core.upload.UploadDeviceMsgManager
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.business.waitFor
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.PushClient
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.omega.sdk.Omega
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.core.statedetection.data.CommonHeadIconBean
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonCyborgOrderViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonHeadIconViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonHotMapRecommendViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.accountstatus.DriverAccountStatusForbiddenViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.accountstatus.DriverAccountStatusUnregisterViewBinder
import com.didi.sdk.business.core.statedetection.viewmodel.StateDetectViewModel
import com.didi.sdk.business.view.WebPageActivity
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import me.drakeet.multitype.MultiTypeAdapter
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowScanResult
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Robolectric simulates Android classes, shadows and a paused main looper in the JVM. The server
 * lives in the companion, so every test shares one instance and one port.
 */
@RunWith(RobolectricTestRunner::class)
class StateDetectionTest {
    companion object {
        /**
         * Canned bodies keyed by the request path with its query string and surrounding slashes
         * removed, so /dGetHotMapRecommend?x=1 looks up dGetHotMapRecommend. Tests fill it and
         * setUp empties it.
         */
        val replies = HashMap<String, String>()
        /**
         * Started once, when the companion is first used, and never shut down in this class.
         */
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                // Any path without an entry gets a body of errno 0, which the detection tests
                // below treat as an accepted call.
                override fun dispatch(request: RecordedRequest) =
                    MockResponse().setBody(replies[request.path!!.substringBefore('?').trim('/')] ?: """{"errno":0}""")
            }
            start()
        }
    }

    /**
     * The Robolectric application, used for permissions, system services, broadcasts and
     * preferences.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Set before any code under test builds a request, so requests resolve against the mock
        // server.
        System.setProperty(NetManager.BASE_URL_PROPERTY, server.url("/").toString())
        // Drains, with a zero wait, requests left by earlier tests or by start-up, so the first
        // take in a test returns that test's own traffic.
        while (server.takeAppRequest(0, TimeUnit.SECONDS) != null) Unit
        replies.clear()
    }

    /**
     * Clears the base URL so nothing after the test keeps pointing at the mock server. The let {}
     * makes the expression body return Unit.
     */
    @After
    fun tearDown() = System.clearProperty(NetManager.BASE_URL_PROPERTY).let { }

    /**
     * Runs the tasks already posted to the paused main looper without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun take(): RecordedRequest {
        // Up to 500 rounds of idling plus a 10 ms wait, about 5 seconds of waiting in all. Many
        // requests are only sent once a main-thread task runs, hence the idle before each wait.
        // The first request found returns straight out of the repeat lambda.
        repeat(500) { idle(); server.takeAppRequest(10, TimeUnit.MILLISECONDS)?.let { return it } }
        throw AssertionError("no request")
    }

    /** The report inside an upload: JSON {"param": Base64(report JSON)}. */
    private fun report(r: RecordedRequest): JsonObject {
        // Fails at once if take returned some other call, so callers must consume earlier requests
        // in order.
        assertEquals("/safety/uploadDeviceReportMsg", r.path)
        val param = JsonParser.parseString(r.body.readUtf8()).asJsonObject["param"].asString
        // The Base64 bytes are turned into a String with the platform default charset, then parsed
        // as the inner JSON object.
        return JsonParser.parseString(String(Base64.decode(param, Base64.NO_WRAP))).asJsonObject
    }

    /**
     * Events recorded by the analytics test double, filtered by id. Callers use last() to get the
     * newest.
     */
    private fun events(name: String) = Omega.getRecordedEvents().filter { it.eventId == name }

    @Test
    fun deviceReportIsUploadedAsBase64Json() {
        // Uploads directly, skipping collection. The fields come back under snake_case keys such
        // as back_params and user_type.
        UploadDeviceMsgManager.upload("t", ReportMsg("bp0", 2, listOf(ReportMsg.Device("ap", "m", -50)), false, 1, 0, 1, 1))
        val r = report(take())
        assertEquals("bp0", r["back_params"].asString)
        assertEquals("ap", r["devices"].asJsonArray[0].asJsonObject["name"].asString)
        assertEquals(2, r["user_type"].asInt)
    }

    @Test
    fun collectPushScansBluetoothAndWifiAndUploadsEach() {
        // Both Bluetooth and location permissions are granted, so both scans can start.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Preset Wi-Fi scan results, so the scan-results broadcast has one network to report.
        shadowOf(wifi).setScanResults(listOf(ShadowScanResult.newInstance("home", "aa:bb", "", -40, 2412)))
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        // A bonded remote device named car. Its report carries bond_state 1, not the raw
        // BOND_BONDED constant.
        val device = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(device).setName("car")
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        // A push whose UTF-8 JSON payload carries back_params starts collection. The same
        // back_params must come back in every report.
        PushClient.getClient().receive(MsgType.kMsgTypeAppPushMessageReq.value, PushMsg.Builder().type(991006)
            .payload(ByteString.encodeUtf8("""{"back_params":"bp1"}""")).build().toByteArray())
        // Lets the push handler register its receivers and start scanning before the broadcasts
        // below are sent.
        idle()
        // A found-device broadcast with the RSSI as a short, then discovery finished, which ends
        // the Bluetooth scan.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
            .putExtra(BluetoothDevice.EXTRA_RSSI, (-60).toShort()))
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED))
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        // The two uploads may arrive in either order, so they are keyed by collect_type: 1 for
        // Bluetooth and 2 for Wi-Fi, per the assertions below.
        val reports = listOf(report(take()), report(take())).associateBy { it["collect_type"].asInt }
        val bt = reports.getValue(1)["devices"].asJsonArray[0].asJsonObject
        assertEquals("car", bt["name"].asString)
        assertEquals(1, bt["bond_state"].asInt)
        assertEquals("home", reports.getValue(2)["devices"].asJsonArray[0].asJsonObject["name"].asString)
        // Both results arrived before any timeout, so timeout is false in each.
        assertTrue(reports.values.all { it["back_params"].asString == "bp1" && !it["timeout"].asBoolean })
    }

    @Test
    fun reportCarriesSwitchAndPermissionStates() {
        // With Bluetooth off, the Bluetooth report is sent at once, without a scan.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        // Only fine location is granted, and location mode is set on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        SafetyCollectManager.startCollect("bp2")
        val r = report(take()) // Bluetooth off: reported at once
        assertEquals(1, r["collect_type"].asInt)
        assertEquals(0, r["bt_toggle"].asInt)
        assertEquals(1, r["wifi_toggle"].asInt)
        assertEquals(1, r["locate_toggle"].asInt)
        assertEquals(0, r["locate_perms"].asInt) // coarse not granted
    }

    @Test
    fun scanWithoutResultTimesOutTracksAndStillUploads() {
        // Bluetooth off again, so only the Wi-Fi scan stays pending.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        SafetyCollectManager.startCollect("bp3")
        take() // Bluetooth, at once
        // Moving the paused looper's clock forward by TIMEOUT_SECOND fires the scan timeout. With
        // no scan broadcast sent, the timeout path makes the upload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(SafetyCollectManager.TIMEOUT_SECOND))
        val r = report(take())
        assertEquals(2, r["collect_type"].asInt)
        assertTrue(r["timeout"].asBoolean)
        // The timeout is also tracked as an event. Its attributes hold collect_type 2 and
        // timeout_second as the Long 15.
        val e = events("hh_safety_collect_timeout_bt").last().allAttrs
        assertEquals(2, e["collect_type"])
        assertEquals(15L, e["timeout_second"])
    }

    @Test
    fun securityServiceIsInitialisedAtStartAndReportsEvents() {
        // Relies on start-up work done when the Robolectric application was created. Only the log
        // line is checked.
        assertTrue(ShadowLog.getLogsForTag("SecurityWrapper").any { it.msg == "init mode=COM" })
        // The uid is written to the driver_session preferences before the event and shows up as
        // uid=u7 in the logged line. commit makes the write synchronous.
        app.getSharedPreferences("driver_session", 0).edit().putString("uid", "u7").commit()
        val service = ServiceLoader.load(SecurityReportService::class.java).get()
        // One ACTION_DOWN recorded through the service callback appears as touches=1 in the
        // grab-order event.
        service.callback.recordTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        service.reportGrabOrder("sig1")
        assertTrue(ShadowLog.getLogsForTag("SecurityWrapper").any {
            it.msg == "event event_grab_order wsgsig=sig1 mode=COM uid=u7 touches=1" })
    }

    @Test
    fun safetyGodIsSetUpAtStartInTheAppStyle() {
        // The init line ends with a varying suffix, hence startsWith. The camera tips line must
        // match the resource string exactly.
        val logs = ShadowLog.getLogsForTag("SafetyGod").map { it.msg }
        assertTrue(logs.any { it.startsWith("init host=https://security.fleetvendor.example style=1 at ") })
        assertTrue(logs.contains("camera tips: " + app.getString(com.peltelin.driver.R.string.kf_camera_permission_tips_window_content)))
    }

    private fun takePath(path: String): RecordedRequest {
        // Skips requests until one matches the path exactly. If none comes, take throws
        // AssertionError after its own wait, which ends the loop.
        while (true) take().let { if (it.path == path) return it }
    }


    @Test
    fun detectionRunsFromStartThroughPushToRecommendations() {
        // Replies for the two follow-up calls. dStartStateDetect falls back to errno 0 and is
        // accepted.
        replies["dGetSelectorOrderList"] = """{"errno":0,"data":{"title":"Pick","selectorOrders":[{"title":"o1"}]}}"""
        replies["dGetHotMapRecommend"] = """{"errno":0,"data":{"title":"Hot","recommendItems":[{"title":"p1","type":3}]}}"""
        val vm = StateDetectViewModel()
        vm.startLoading()
        vm.startDetect()
        // Waiting for the start request makes sure detection was sent before the push arrives.
        takePath("/dStartStateDetect")
        // In this push, strongInfo and weakInfo are JSON arrays encoded as strings inside the
        // JSON. The parsed strongInfo is stored in stateDetectData.
        vm.handlePush("""{"status":2,"orderId":"o9","strongInfo":"[{\"code\":\"f\",\"title\":\"Banned\"}]","weakInfo":"[]"}""")
        assertEquals("Banned", vm.stateDetectData.value!!.strongInfo!![0].title)
        vm.requestCyborgOrderAndHotMapRecommend(true)
        // Both replies must be parsed into stateDetectCommonData before the status turns Success.
        waitFor { vm.stateDetectStatus.value == StatusResult.Success }
        assertEquals("o1", vm.stateDetectCommonData.value!!.orderData!!.selectorOrders!![0].title)
        assertEquals(3, vm.stateDetectCommonData.value!!.hotMapData!!.recommendItems!![0].type)
        // Twenty simulated seconds is enough for the detection timeout to fire in the next test,
        // so a timer still armed here would change the status.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(StatusResult.Success, vm.stateDetectStatus.value) // the push cancelled the timeout
        vm.requestUpdateDriverFeature(listOf(StateDetectBean.WeakInfo.DriverFeature("night", 1)),
            object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(tag: String?, response: BaseNetResponse?) {}
                override fun onReceiveError(tag: String?, error: BaseNetResponse?) {}
            })
        // The feature list is sent in a URL-encoded body, so the key and value are matched in
        // their encoded form.
        assertTrue(takePath("/dUpdateDriverFeature").body.readUtf8().contains("feature_key%22%3A%22night"))
    }

    @Test
    fun detectionFailsOnErrnoElseTimesOutWithoutPush() {
        // A nonzero errno on the start call makes the status Failure.
        replies["dStartStateDetect"] = """{"errno":5}"""
        val vm = StateDetectViewModel()
        vm.startDetect()
        waitFor { vm.stateDetectStatus.value == StatusResult.Failure }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(StatusResult.Failure, vm.stateDetectStatus.value) // the failure cancelled the timeout
        replies.remove("dStartStateDetect")
        vm.startDetect() // accepted (errno 0), then no push
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(StatusResult.TimeOut, vm.stateDetectStatus.value)
        vm.requestCyborgOrderAndHotMapRecommend(false) // no detection data: no success
        assertEquals(StatusResult.TimeOut, vm.stateDetectStatus.value)
    }

    /**
     * Sets a RecyclerView as the activity content, then idles so layout binds view holders before
     * they are looked up by position.
     */
    private fun list(activity: Activity, adapter: MultiTypeAdapter, vararg items: Any): RecyclerView {
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(rv)
        adapter.items = items.toList()
        idle()
        return rv
    }

    /**
     * Pops the next activity the test activity started. Each click below is expected to start
     * exactly one page, so the calls stay in step.
     */
    private fun url(activity: Activity) = shadowOf(activity).nextStartedActivity.getStringExtra(WebPageActivity.EXTRA_URL)!!

    /**
     * The tall screen qualifier leaves room to lay out all four cards;
     * findViewHolderForAdapterPosition only finds holders that have been laid out.
     */
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun detectionCardsShowAndOpenTheirPages() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Set by the recommend binder's callback to the type of the clicked item.
        var picked = -1
        val adapter = MultiTypeAdapter().apply {
            register(StateDetectSelectorOrderListResponse.Data::class.java, CommonCyborgOrderViewBinder(activity))
            register(StateDetectHotMapRecommendResponse.RecommendData::class.java, CommonHotMapRecommendViewBinder(activity) { _, t -> picked = t })
            register(CommonHeadIconBean::class.java, CommonHeadIconViewBinder())
            register(StateDetectBean.StrongInfo::class.java, DriverAccountStatusForbiddenViewBinder(activity))
        }
        // Two selector orders. Binding sets isLast on each, true only for the final one.
        val selectorOrders = listOf("o1", "o2").map { StateDetectSelectorOrderListResponse.SelectorOrder(it, "s") }
        val rv = list(activity, adapter,
            StateDetectBean.StrongInfo("f", "Banned", "Banned in %s", StateDetectBean.StrongInfo.Button("Appeal", "https://h/appeal")),
            StateDetectSelectorOrderListResponse.Data(selectorOrders, null, "Pick"),
            StateDetectHotMapRecommendResponse.RecommendData(listOf(StateDetectHotMapRecommendResponse.RecommendData.RecommendItem("p1", "1 km", 3, null)), null, "Hot"),
            CommonHeadIconBean(null))
        val forbidden = (rv.findViewHolderForAdapterPosition(0) as DriverAccountStatusForbiddenViewBinder.ViewHolder).binding
        // The %s in the subtitle is filled with the configured country.
        assertEquals("Banned in " + ApiConfig.getInstance().country, forbidden.subtitle.text.toString())
        // The button opens its link in WebPageActivity and records a click event that carries the
        // button text.
        forbidden.button.performClick()
        assertEquals("https://h/appeal", url(activity))
        assertEquals("Appeal", events("hh_state_detect_block_ck").last().allAttrs["button_text"])
        val orders = (rv.findViewHolderForAdapterPosition(1) as CommonCyborgOrderViewBinder.ViewHolder).binding
        assertEquals(2, orders.rvSelectorOrder.adapter!!.itemCount)
        assertEquals(listOf(false, true), selectorOrders.map { it.isLast })
        orders.clRoot.performClick()
        // Only the path suffix of the started page is checked.
        assertTrue(url(activity).endsWith("/order_selector"))
        val hot = (rv.findViewHolderForAdapterPosition(2) as CommonHotMapRecommendViewBinder.ViewHolder).binding
        hot.llHotMap.performClick()
        assertTrue(url(activity).contains("/hotmap?city_id="))
        // Clicking a recommendation row passes its type, 3, to the callback.
        hot.rvRecommend.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(3, picked)
        assertTrue(events("hh_state_detect_hotmap_sw").isNotEmpty())
        val unregister = MultiTypeAdapter().apply {
            register(StateDetectBean.StrongInfo::class.java, DriverAccountStatusUnregisterViewBinder(activity))
        }
        // The unregister binder shows the subtitle exactly as given, with no formatting, and hides
        // a button whose text is empty.
        val row = list(activity, unregister, StateDetectBean.StrongInfo("u", "Join", "%s", StateDetectBean.StrongInfo.Button("", "x")))
        val binding = (row.findViewHolderForAdapterPosition(0) as DriverAccountStatusUnregisterViewBinder.ViewHolder).binding
        assertEquals("%s", binding.subtitle.text.toString())
        assertEquals(View.GONE, binding.button.visibility)
    }
}
