/*
 * Exercises the push layer under Robolectric by feeding raw frames into PushClient.receive and
 * checking which listeners registered on PushManager or PushClient get which decoded payloads.
 * Permission requests go through PermissionService, and the system's answer is played back through
 * activity shadows. Kick-off and arrival reports are answered by a MockWebServer that each test
 * instance starts when its fields are built and stops in tearDown. The foreground notification
 * text is followed as the connection state changes. Shared singletons keep state across calls, so
 * tests unregister what they register, and login() must run before any step that needs the session
 * token or ticket.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.startForApp
import com.didi.sdk.business.appRequestCount
import com.didi.sdk.business.takeAppRequest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.ninetyonecekxa.CommonPushListener
import com.didi.sdk.business.api.ninetyonecekxa.DmcPushListener
import com.didi.sdk.business.api.ninetyonecekxa.message.UnifiedMessage
import com.didi.sdk.business.api.push.PushConfigManager
import com.didi.sdk.business.api.push.PushManager
import com.didi.sdk.business.stopForApp
import com.didi.sdk.foundation.permission.PermissionService
import com.didi.sdk.foundation.permission.model.CalendarPermission
import com.didi.sdk.foundation.permission.model.PhoneInfoPermission
import com.didi.sdk.foundation.protobuf.CdntSvrDownReq
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.foundation.push.didi.DidiPushConnection
import com.didi.sdk.foundation.push.didi.PushConnService
import com.didi.sdk.foundation.push.didi.listener.CndtDiPushListener
import com.didi.sdk.foundation.push.didi.listener.order.NewOrderComingListener
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.PushClient
import com.google.gson.JsonParseException
import okio.ByteString
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * Application of the Robolectric run; the session preferences and the config's app are
     * compared against it.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Outer message type that every channel push is wrapped under; push() always delivers with it
     * and lets the inner PushMsg type pick the listener.
     */
    private val appPush = MsgType.kMsgTypeAppPushMessageReq.value

    /**
     * Defaults let a body with missing fields still decode, e.g. {"cmd":"a"} becomes Cmd("a", 0).
     */
    data class Cmd(val cmd: String? = null, val n: Int = 0)

    /**
     * Subscribes to two inner types at once and keeps every decoded message in arrival order, so
     * tests can count and inspect what got through.
     */
    class CmdListener : DmcPushListener<Cmd> {
        val got = mutableListOf<UnifiedMessage<Cmd>>()
        override fun getTargetMsgTypes() = intArrayOf(991006, 991007)
        override fun onReceived(dmcMsg: UnifiedMessage<Cmd>) { got += dmcMsg }
    }

    /**
     * Subscribes to the single type given at construction and keeps the raw string payload of each
     * delivery.
     */
    class TextListener(private val type: Int) : CommonPushListener {
        val got = mutableListOf<String?>()
        override fun getTargetMsgType() = type
        override fun onReceived(msg: String?) { got += msg }
    }

    /**
     * Built with the test instance, so each test gets its own server; stopForApp in tearDown must
     * pair with this start.
     */
    private val server = MockWebServer().apply { startForApp() }

    @After
    fun tearDown() {
        server.stopForApp()
    }

    /**
     * Polls at most 500 times, idling the main looper and sleeping 10 ms, so roughly 5 s in all;
     * it returns quietly on timeout, so callers assert the condition again afterwards.
     */
    private fun waitFor(cond: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(10)
        }
    }

    /**
     * Writes token "tk" and ticket "t1" with commit, so they are stored before the next call reads
     * them; the kick-off test finds "t1" in a request body and the report test finds "tk" in a
     * query.
     */
    private fun login() = app.getSharedPreferences("driver_session", 0).edit()
        .putString("token", "tk").putString("ticket", "t1").commit()

    /**
     * Wraps the payload in a PushMsg with the given inner type and optional p_id, then serialises
     * it. A null pid leaves p_id unset, which the report test relies on.
     */
    private fun push(type: Int, payload: ByteArray, pid: Long? = null) =
        PushClient.getClient().receive(appPush, PushMsg.Builder().type(type).payload(ByteString.of(*payload)).p_id(pid).build().toByteArray())

    /**
     * Fixed envelope values; the decoding test reads these same values back from UnifiedMessage.
     */
    private fun unify(body: String) = UnifyReq.Builder().id(7).msg_id("m1").msg_type("collect").business_id(260)
        .expire_time(60).level("high").media("push").msg_body(body).build()

    @Test
    fun pushConfigIsBuiltAtStart() {
        // The config is already non-null before the test touches it, so it must be built during
        // application start.
        val config = PushConfigManager.getInstance().config!!
        assertEquals(app, config.app)
        assertEquals("https://push.example", PushConfig.getBaseUrl())
        assertTrue(config.needHandleKickOffError)
        // With only the app set, the host defaults to empty and the callback to null; building
        // without setApp throws UninitializedPropertyAccessException, so the app is the one
        // required field.
        val plain = com.didi.sdk.business.api.ninetyonecekxa.PushConfig.build { setApp(app) }
        assertEquals("", plain.pushHost)
        assertNull(plain.callback)
        assertTrue(runCatching { com.didi.sdk.business.api.ninetyonecekxa.PushConfig.build { setPushHost("h") } }
            .exceptionOrNull() is UninitializedPropertyAccessException)
    }

    @Test
    fun channelPushReachesListenersByType() {
        val common = TextListener(303)
        val other = TextListener(13)
        val dmc = CmdListener()
        PushManager.getInstance().run { register(common); register(common); register(other); register(dmc) }
        push(303, """{"oid":"o1"}""".toByteArray())
        // 991007 is the second of CmdListener's two types, and the envelope body
        // {"cmd":"start","n":2} decodes to Cmd("start", 2).
        push(991007, unify("""{"cmd":"start","n":2}""").toByteArray())
        assertEquals(listOf("""{"oid":"o1"}"""), common.got)
        assertTrue(other.got.isEmpty())
        assertEquals(Cmd("start", 2), dmc.got.single().body)
        // Once unregistered, later pushes of the same types leave both counts at 1; other is
        // removed last so no listener outlives the test.
        PushManager.getInstance().run { unregister(common); unregister(dmc) }
        push(303, "x".toByteArray())
        push(991006, unify("{}").toByteArray())
        assertEquals(1, common.got.size)
        assertEquals(1, dmc.got.size)
        PushManager.getInstance().unregister(other)
    }

    @Test
    fun dmcMessagesDecodeEnvelopeOrBareJson() {
        val dmc = CmdListener()
        PushManager.getInstance().register(dmc)
        // Four inputs: an envelope with an object body, a bare JSON object, an envelope whose body
        // is an array, and an envelope with no body. Only the first two reach the listener.
        push(991006, unify("""{"cmd":"a"}""").toByteArray())
        push(991006, """{"cmd":"b","n":1}""".toByteArray())
        push(991006, unify("""["not", "a", "cmd"]""").toByteArray())
        push(991006, UnifyReq.Builder().id(8).msg_type("collect").build().toByteArray()) // no body: dropped
        PushManager.getInstance().unregister(dmc)
        val (full, bare) = dmc.got
        assertEquals(listOf(7, "m1", "collect", 260, 60, "high", "push"),
            listOf(full.id, full.msgId, full.msgType, full.businessId, full.expireTime, full.level, full.media))
        assertEquals(Cmd("a"), full.body)
        // A bare body gets an envelope made of defaults: id 0, msgId "", businessId 0, expireTime
        // 0.
        assertEquals(listOf(0, "", 0, 0), listOf(bare.id, bare.msgId, bare.businessId, bare.expireTime))
        assertEquals(Cmd("b", 1), bare.body)
        assertEquals(2, dmc.got.size)
        assertTrue(runCatching { UnifiedMessage(unify("[1]"), dmc) }.exceptionOrNull() is JsonParseException)
        assertEquals(Cmd("c"), UnifiedMessage(JSONObject("""{"cmd":"c"}"""), dmc).body)
    }

    /**
     * Records callbacks as strings so tests can assert both which outcome came and in what order.
     */
    class Result : PermissionServiceProvider.RequestCallback {
        val events = mutableListOf<String>()
        override fun onGranted(permission: PermissionServiceProvider.Permission) { events += "granted" }
        override fun onDenied(permission: PermissionServiceProvider.Permission) { events += "denied" }
        override fun onCancel(permission: PermissionServiceProvider.Permission) { events += "cancel" }
    }

    // A new page for each request: the system takes one request at a time per page.
    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Takes the last request the shadow recorded. On grant it also grants in the application
     * shadow so later checks see the permission held. It then answers with 0 or -1 per permission
     * (PERMISSION_GRANTED or PERMISSION_DENIED) and idles so the callbacks run.
     */
    private fun answerSystem(activity: FragmentActivity, granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { if (granted) 0 else -1 })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Latest alert dialog shown anywhere in the process, not only on the given activity.
     */
    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /**
     * Idling after the click lets handlers posted to the main looper run before the next
     * assertion.
     */
    private fun click(which: Int) {
        latestDialog().getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun calendarPermissionDeniedAndGranted() {
        // The default calendar request uses requestCode 7 and scene 0.
        val permission = CalendarPermission.get().default
        assertEquals(listOf(7, 0), listOf(permission.requestCode, permission.scene))
        val denied = Result()
        // A denial reports onDenied at once and then shows a follow-up dialog; its negative button
        // adds "cancel" after "denied".
        activity().let { PermissionService.requestPermission(it, permission, denied); answerSystem(it, false) }
        assertEquals(listOf("denied"), denied.events)
        assertEquals("日历权限", shadowOf(latestDialog()).title)
        assertEquals("暂不开启", latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).text)
        click(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(listOf("denied", "cancel"), denied.events)
        val granted = Result()
        activity().let { PermissionService.requestPermission(it, permission, granted); answerSystem(it, true) }
        assertEquals(listOf("granted"), granted.events)
        // After a grant the latest dialog is not showing, so no follow-up dialog was opened.
        assertFalse(latestDialog().isShowing)
    }

    @Test
    fun phoneInfoPermissionShowsDescriptionThenAsks() {
        // This variant shows an explanation dialog first, and the system prompt comes only after
        // its positive button.
        val permission = PhoneInfoPermission.get().getOnH5Take()
        val denied = Result()
        activity().let {
            PermissionService.requestPermission(it, permission, denied)
            assertEquals("设备权限使用说明", shadowOf(latestDialog()).title)
            click(AlertDialog.BUTTON_POSITIVE)
            answerSystem(it, false)
        }
        // Denial here leads to a second dialog with a different title, which the negative button
        // closes.
        assertEquals(listOf("denied"), denied.events)
        assertEquals("设备信息权限未开启", shadowOf(latestDialog()).title)
        click(AlertDialog.BUTTON_NEGATIVE)
        val granted = Result()
        activity().let {
            PermissionService.requestPermission(it, permission, granted)
            click(AlertDialog.BUTTON_POSITIVE)
            answerSystem(it, true)
        }
        assertEquals(listOf("granted"), granted.events)
        assertFalse(latestDialog().isShowing)
        // With the permission already granted, the request answers "granted" synchronously, with
        // no dialog click or system answer.
        val again = Result()
        PermissionService.requestPermission(activity(), permission, again)
        assertEquals(listOf("granted"), again.events)
    }

    @Test
    fun kickOffRebindsTicketThenReconnects() {
        // Without a stored session, kick-off leaves the client disconnected and sends no request.
        PushClient.getClient().kickOff(1)
        assertEquals(false, PushClient.getClient().isConnected)
        assertEquals(0, server.appRequestCount)
        login()
        // Two responses are queued: errno 50000 first, then 0. The client reaches connected only
        // after both are used, as the count of 2 shows.
        server.enqueue(MockResponse().setBody("""{"errno":50000}"""))
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        PushClient.getClient().kickOff(1)
        val first = server.takeAppRequest()!!
        // The first request goes to the ticket path and carries the stored ticket "t1" in its
        // body.
        assertEquals("/passport/login/v5/pushTicket", first.path)
        assertTrue(first.body.readUtf8().contains("t1"))
        waitFor { PushClient.getClient().isConnected }
        assertEquals(2, server.appRequestCount)
        assertTrue(PushClient.getClient().isConnected)
    }

    @Test
    fun arrivedPushIsReportedWithItsId() {
        login()
        // The connection starts after login, so the stored token is available for the report.
        DidiPushConnection.start()
        // A push without p_id sends no report; the one with p_id 42 sends exactly one, with state
        // 3 and token "tk". The 200 ms empty poll at the end proves no second report.
        push(13, "{}".toByteArray())
        push(13, "{}".toByteArray(), pid = 42)
        val report = server.takeAppRequest()!!.requestUrl
        assertEquals("/server/msgmonitor/update", report.encodedPath())
        assertEquals(listOf("42", "3", "tk"), listOf("p_id", "state", "token").map { report.queryParameter(it) })
        assertNull(server.takeAppRequest(200, TimeUnit.MILLISECONDS))
    }

    @Test
    fun typedListenersGetTheirOwnPayloadOnly() {
        val orders = mutableListOf<DriverNewOrderComingReq>()
        val cdnt = mutableListOf<CdntSvrDownReq>()
        val orderListener = object : NewOrderComingListener() {
            override fun onReceived(msg: DriverNewOrderComingReq) { orders += msg }
        }
        val cdntListener = object : CndtDiPushListener() {
            override fun onReceived(msg: CdntSvrDownReq) { cdnt += msg }
        }
        // Each listener object is passed in both argument positions.
        PushClient.getClient().registerMessageListener(orderListener, orderListener)
        PushClient.getClient().registerMessageListener(cdntListener, cdntListener)
        // The cancelled-order push and the single byte 0x0f sent under the other type reach
        // neither listener, so each list ends with one entry.
        push(PushMessageType.kPushMessageTypeDriverNewOrderComingReq.value, DriverNewOrderComingReq.Builder().build().toByteArray())
        push(PushMessageType.kPushMessageTypeDriverOrderCancelledReq.value, DriverOrderCancelledReq.Builder().build().toByteArray())
        PushClient.getClient().receive(MsgType.kMsgTypeCdntSvrDownReq.value, CdntSvrDownReq.Builder().build().toByteArray())
        PushClient.getClient().receive(MsgType.kMsgTypeCdntSvrDownReq.value, byteArrayOf(0x0f))
        assertEquals(1, orders.size)
        assertEquals(1, cdnt.size)
    }

    @Test
    fun connectionStateDrivesForegroundNotification() {
        // Records every broadcast action, in order, from local broadcasts of the two link actions.
        val actions = mutableListOf<String>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { actions += intent.action!! }
        }, IntentFilter().apply { addAction(PushConstants.ACTION_PUSH_CONNECTED); addAction(PushConstants.ACTION_LINK_STATE_OFFLINE) })
        // Only create is run; the first notification already shows the connected text, so the
        // client is connected by then.
        val controller = Robolectric.buildService(PushConnService::class.java).create()
        val service = shadowOf(controller.get())
        fun text() = service.lastForegroundNotification.extras.getCharSequence("android.text").toString()
        assertEquals("服务已连接，可以接单", text())
        // Stopping the client switches the text and broadcasts OFFLINE. onStateChanged(0) then
        // shows the connecting text and broadcasts OFFLINE a second time.
        PushClient.getClient().stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("服务已断开，无法接单", text())
        controller.get().onStateChanged(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("正在连接服务…", text())
        assertEquals(listOf(PushConstants.ACTION_PUSH_CONNECTED, PushConstants.ACTION_LINK_STATE_OFFLINE, PushConstants.ACTION_LINK_STATE_OFFLINE), actions)
        // Custom titles arrive through a replacement config that copies the app, host and kick-off
        // flag and adds a callback returning this provider.
        val titles = object : com.didi.sdk.business.api.ninetyonecekxa.PushConfig.NotificationConfigProvider {
            override fun getPushConnectedTitle() = "up"
            override fun getPushConnectingTitle() = "dialing"
            override fun getPushDisconnectedTitle() = "down"
        }
        PushConfigManager.getInstance().config = PushConfigManager.getInstance().config!!.let {
            com.didi.sdk.business.api.ninetyonecekxa.PushConfig(it.app, it.pushHost, it.needHandleKickOffError,
                object : com.didi.sdk.business.api.ninetyonecekxa.PushConfig.Callback {
                    override fun getNotificationConfigProvider() = titles
                    override fun getExtraPushUploadParams(): Map<String, Any?>? = null
                })
        }
        // The next state change shows "dialing", so titles are read from the current config on
        // each change rather than kept from create.
        controller.get().onStateChanged(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("dialing", text())
        // Destroying the service ends its lifecycle before the test returns.
        controller.destroy()
    }
}
