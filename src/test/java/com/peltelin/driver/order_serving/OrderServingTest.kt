/*
 * Covers the order-serving flows: request timeouts, reports, cards, retry budgets, status bar and
 * view-tree helpers, carpool route plans, intercept dialogs, the end-charge monitor, trip tips and
 * the trip-end evaluation. Network replies come from a MockWebServer whose AppQueue dispatcher
 * serves the queued bodies, and serve points the app's base URL at it through a system property.
 * Most flows finish on the main looper, so tests idle it or poll with waitFor. Dialogs are found
 * as the last fragment of a lazily built FragmentActivity, and the current order is whichever one
 * order last put into OrderCache.
 */
package com.peltelin.driver.order_serving

import com.didi.sdk.business.AppQueue
import com.didi.sdk.business.appRequestCount
import com.didi.sdk.business.takeAppRequest
import com.didi.sdk.tools.utils.DoubleClickUtil
import android.app.Activity
import android.app.AlertDialog
import android.content.*
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.*
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.core.carstatus.api.InterceptService
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.stopForApp
import com.didi.sdk.foundation.net.*
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import com.google.gson.Gson
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import com.peltelin.driver.order_serving.carpool.statecontroller.SeatWaitPassengerState
import com.peltelin.driver.order_serving.carpool.util.*
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter
import com.peltelin.driver.order_serving.serving.component.scenecard.view.SceneCardView
import com.peltelin.driver.order_serving.serving.model.*
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.util.*
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse
import com.peltelin.driver.order_serving.traveldetail.view.TravelDetailTipView
import com.peltelin.driver.order_serving.tripend.component.evaluate.EvaluateComponent
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.*
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.*
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantOmegaUtil
import com.peltelin.driver.util.*
import okhttp3.mockwebserver.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.*
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OrderServingTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * serve fills this dispatcher, and appRequestCount and takeAppRequest read it; the route-plan
     * test shows that swapping in a new one starts a fresh count.
     */
    private val server = MockWebServer().apply { dispatcher = AppQueue() }

    @After
    fun tearDown() {
        server.stopForApp()
        // Checking isInitialized avoids building an activity only to destroy it in tests that
        // never used one.
        if (page.isInitialized()) page.value.destroy()
    }

    /**
     * Takes the newest event with that id and throws if none was recorded.
     */
    private fun event(name: String) = Omega.getRecordedEvents().last { it.eventId == name }.allAttrs

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        // Polls up to 400 times with 20 ms sleeps, about eight seconds, idling the main looper
        // before each check so callbacks posted from network threads have run.
        repeat(400) { idle(); if (done()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    private fun serve(vararg bodies: String) {
        bodies.forEach { server.enqueue(MockResponse().setBody(it)) }
        System.setProperty(NetManager.BASE_URL_PROPERTY, server.url("/").toString())
    }

    private fun setToggle(name: String, json: String) {
        // commit writes synchronously, so the refresh that follows already sees the new JSON.
        app.getSharedPreferences(Apollo.STORE, Context.MODE_PRIVATE).edit().putString(name, json).commit()
        ToggleService.getInstance().refresh()
    }

    /**
     * The returned list fills as broadcasts arrive; the receiver stays registered for the rest of
     * the test.
     */
    private fun listen(vararg actions: String): MutableList<Intent> {
        val heard = mutableListOf<Intent>()
        BroadcastUtils.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { heard.add(i) }
        }, *actions)
        return heard
    }

    /**
     * Only errors are kept; a successful response is ignored.
     */
    private fun <T> callback(errors: MutableList<BaseNetResponse?>) =
        object : NetRequestCallback<T> {
            override fun onReceiveResponse(tag: String?, response: T) {}
            override fun onReceiveError(tag: String?, error: BaseNetResponse?) { errors.add(error) }
        }

    /** 30 s after start the callback gets errno 9000; a stopped timer stays silent. */
    @Test
    fun longRequestTimesOut() {
        val errors = mutableListOf<BaseNetResponse?>()
        val timer = TimeOutUtil()
        timer.startTimer(callback<Any>(errors))
        // 29 s is short of the 30 s limit, so nothing has fired yet; two more seconds cross it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        assertTrue(errors.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(TimeOutUtil.LONG_TIME_OUT_ERROR_NO, errors.single()!!.errno)
        assertEquals(app.getString(R.string.driver_sdk_network_timeout_error), errors.single()!!.errmsg)
        // The flag reports that the last timer fired, and starting again clears it.
        assertTrue(timer.getLongTimeOut())
        timer.startTimer(callback<Any>(errors))
        assertFalse(timer.getLongTimeOut())
        timer.stopTimer()
        // A stopped timer never fires, so 31 s later the list still holds the single error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(1, errors.size)
    }

    /** Empty ids fail without a request; errno 0 with data broadcasts success; other answers fail. */
    @Test
    fun drunkReport() {
        serve("""{"errno":0,"data":{}}""", """{"errno":0}""")
        val heard = listen("com.didi.sdk.business.api.action.drunk_report_succeed")
        var failed = 0
        val cb = object : DrunkReportHelper.TripInfoPageReportCallback() {
            override fun onReportFailed() { failed++ }
        }
        // An empty question id fails at once without a request, which is why three calls leave the
        // count at 2.
        DrunkReportHelper.report("oid-1", "", "1", cb)
        assertEquals(1, failed)
        DrunkReportHelper.report("oid-1", "q-1", "1", cb)
        waitFor { heard.size == 1 }
        val sent = server.takeAppRequest()!!.body.readUtf8()
        assertTrue("oid=oid-1" in sent && "question_id=q-1" in sent && "answer_type=1" in sent)
        // This call gets the second reply, errno 0 without data, which counts as a failure.
        DrunkReportHelper.report("oid-1", "q-1", "1", cb)
        waitFor { failed == 2 }
        assertEquals(2, server.appRequestCount)
    }

    /** Errno 0 shows the card with its data; an error answer hides it. */
    @Test
    fun sceneCard() {
        serve("""{"errno":0,"data":{"right_card":{}}}""", """{"errno":1}""")
        val view = SceneCardView(app)
        val presenter = SceneCardPresenter(app)
        presenter.setView(view)
        // onCreatePage runs before the fetch, in the order a page lifecycle would use.
        presenter.onCreatePage()
        presenter.getSceneCardInfo("oid-2")
        waitFor { view.sceneCardInfo != null }
        assertEquals(View.VISIBLE, view.visibility)
        // The order id may travel in the query or in the body, so both are searched.
        assertTrue("oid=oid-2" in server.takeAppRequest()!!.let { it.path + it.body.readUtf8() })
        presenter.getSceneCardInfo("oid-2")
        waitFor { view.visibility == View.GONE }
    }

    /** The retry budget comes from the toggle's experiment; off means no retry. */
    @Test
    fun retryBudget() {
        // With no toggle stored yet, there is no retry at all.
        assertFalse(ReqRetryManager("hh_test_retry", "times").needRetry())
        setToggle("hh_test_retry", """{"allow":true,"params":{"times":2}}""")
        val retry = ReqRetryManager("hh_test_retry", "times")
        // With a budget of 2, the first retry leaves room and the second uses it up; retryFinish
        // then resets the count.
        retry.retry(); assertTrue(retry.needRetry())
        retry.retry(); assertFalse(retry.needRetry())
        retry.retryFinish(); assertTrue(retry.needRetry())
        setToggle("hh_test_retry_default", """{"allow":true}""")
        val byDefault = ReqRetryManager("hh_test_retry_default", "times")
        // Without the times parameter, four retries still leave room, so the default budget is
        // larger than four.
        repeat(4) { byDefault.retry() }
        assertTrue(byDefault.needRetry())
    }

    /** The card exposure event carries the order id when there is one. */
    @Test
    fun voiceAssistantCardEvent() {
        VoiceAssistantOmegaUtil.voiceAssistantCardShow("oid-3")
        assertEquals("oid-3", event("hh_voice_assistant_card_sw")["order_id"])
        VoiceAssistantOmegaUtil.voiceAssistantCardShow(null)
        // A null id leaves the key out instead of storing null.
        assertFalse("order_id" in event("hh_voice_assistant_card_sw"))
    }

    /** A translucent bar draws the page under it; light/dark icons follow the flag. */
    @Test
    fun statusBarHelpers() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val act = controller.get()
        val decor = act.window.decorView
        StatusBarUtil.setTranslucent(act) // dark font: dark icons on a light bar
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        StatusBarUtil.setLightStatusBar(act, false)
        // Passing false clears the light-bar flag that setTranslucent set.
        assertEquals(0, decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        val spacer = View(act).apply { layoutParams = FrameLayout.LayoutParams(1, 1) }
        StatusBarUtil.fitStatusBarHeight(spacer)
        // The spacer's height is replaced by the status bar height.
        assertEquals(StatusBarUtil.getStatusBarHeight(act), spacer.layoutParams.height)
        act.finish()
        // A finishing activity is skipped, so the flag stays clear.
        StatusBarUtil.setLightStatusBar(act, true)
        assertEquals(0, decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        // Destroying the controller releases the activity built for this test alone.
        controller.destroy()
    }

    /** The tree prints with branch marks; the search finds the view. */
    @Test
    fun viewTreePrint() {
        val text = TextView(app)
        val root = FrameLayout(app).apply { addView(LinearLayout(app).apply { addView(text) }); addView(View(app)) }
        val out = ByteArrayOutputStream()
        val old = System.out
        // The tree is printed to System.out, so output is captured into a buffer, and the old
        // stream is restored in finally even if printing throws.
        System.setOut(PrintStream(out, true))
        try { ViewTreeHelper(root).printTree() } finally { System.setOut(old) }
        // Children print last-added first: the plain View added second comes before the
        // LinearLayout, which gets the closing branch and passes a four-space indent to its own
        // child.
        assertEquals(listOf("FrameLayout", "├── View", "└── LinearLayout", "    └── TextView"), out.toString().trim().lines())
        assertSame(text, ViewTreeHelper(root).findViewByType(TextView::class.java))
    }

    /**
     * Built only when activity is first used; tearDown checks this before destroying it.
     */
    private val page = lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup() }
    private val activity by lazy { page.value.get() }

    private fun order(oid: String, status: Int) = NOrderInfo().apply {
        mOrderId = oid; mStatus = status; mToLat = 39.9; mToLng = 116.4
        // The order also becomes OrderCache's current order, which the flows under test read.
        OrderCache.getInstance().orderInfo = this
    }

    /**
     * The newest fragment counts only if it is a DialogFragment; otherwise the result is null.
     */
    private fun topDialog(): View? = (activity.supportFragmentManager.fragments.lastOrNull() as? DialogFragment)?.view

    private fun dialogTitle() = topDialog()?.findViewById<TextView>(R.id.hh_dialog_title)?.text?.toString()

    private fun clickDialogButton(index: Int) {
        // Buttons are picked by position in the button row, and idling afterwards lets the click's
        // posted work run.
        topDialog()!!.findViewById<LinearLayout>(R.id.hh_dialog_buttons).getChildAt(index).performClick()
        idle()
    }

    private fun card(vararg stages: String) =
        Gson().fromJson("""{"type":3,"stages":[${stages.joinToString(",")}]}""", InterceptModel::class.java)

    private fun place(lat: Double, lng: Double) {
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        })
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 36_000) // the cached fix goes stale
    }

    /** Every charge answer asks the route plan to re-query; a refused one also shows its message. */
    @Test
    fun carpoolWaitPassenger() {
        val heard = listen("action_route_plan_query")
        val state = SeatWaitPassengerState()
        // enter accepts a null argument and marks the state as entered.
        state.enter(null)
        assertTrue(state.isEntered)
        // Both the accepted and the refused answer broadcast a re-query, and only the refused one
        // toasts its errmsg.
        state.handleChargeResponse(NOrderBeginChargeResponse().apply { errno = 0 }, "oid-c")
        state.handleChargeResponse(NOrderBeginChargeResponse().apply { errno = 7; errmsg = "busy" }, "oid-c")
        idle()
        assertEquals(2, heard.size)
        assertEquals("busy", ShadowToast.getTextOfLatestToast())
        state.exit()
        assertFalse(state.isEntered)
    }

    /** Empty id sends nothing; a plan for a cached order is kept and handed on; else a retry dialog that retries; a timeout drops the late reply. */
    @Test
    fun carpoolRoutePlan() {
        // o-1 becomes the cached order that a plan has to contain to be kept.
        order("o-1", 4)
        val plans = mutableListOf<List<NRoutePlanData>?>()
        val listener = object : RoutePlanUtil.RoutePlanListener { override fun success(routePlan: List<NRoutePlanData>?) { plans.add(routePlan) } }
        serve("""{"errno":0,"data":{"list":[{"oid":"o-1"},{"oid":"o-2"}]}}""", """{"errno":0,"data":{"list":[{"oid":"o-9"}]}}""",
            """{"errno":0,"data":{"list":[{"oid":"o-1"}]}}""")
        // An empty travel id sends nothing, so the first reply goes to the t-1 request.
        RoutePlanUtil().getRoutePlan(activity, "", listener)
        RoutePlanUtil().getRoutePlan(activity, "t-1", listener)
        waitFor { plans.size == 1 }
        // The first plan contains o-1, so it is stored whole and handed to the listener.
        assertEquals(listOf("o-1", "o-2"), RoutePlanUtil.queryRoutePlanData()!!.map { it.oid })
        assertTrue("travel_id=t-1" in server.takeAppRequest()!!.body.readUtf8())
        // The second reply lists only o-9 and lacks the cached order, so a retry dialog appears
        // instead.
        RoutePlanUtil().getRoutePlan(activity, "t-1", listener)
        val retryTitle = app.getString(R.string.hh_travel_route_plan_fail_dialog_title)
        waitFor { dialogTitle() == retryTitle }
        val retryDialog = activity.supportFragmentManager.fragments.last()
        // The first button retries; the third request gets the third reply, which contains o-1 and
        // is handed on.
        clickDialogButton(0)
        waitFor { plans.size == 2 }
        assertEquals(3, server.appRequestCount)
        val gate = CountDownLatch(1) // the reply waits until the timeout fired
        // The new dispatcher holds each reply until the gate opens or ten seconds pass, and it
        // starts a fresh request count.
        server.setDispatcher(object : AppQueue() {
            override fun dispatch(request: RecordedRequest) = super.dispatch(request).also { gate.await(10, TimeUnit.SECONDS) }
        })
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"list":[{"oid":"o-1"}]}}"""))
        RoutePlanUtil().getRoutePlan(activity, "t-2", listener)
        // Idling 31 s passes the request's timeout, which shows a new retry dialog rather than
        // reusing the old one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertNotSame(retryDialog, activity.supportFragmentManager.fragments.last())
        assertEquals(retryTitle, dialogTitle())
        gate.countDown() // then until the late reply (the new queue's first) was handed on
        // Waits until the held request has been served and the client has no running calls, so the
        // late reply has been handled before the check below.
        waitFor { server.appRequestCount == 1 && HttpClientFactory.create(null).dispatcher().runningCallsCount() == 0 }
        idle()
        // The late reply was dropped, because no third plan reached the listener.
        assertEquals(2, plans.size)
    }

    /** The intercept card's face button runs the check; a pass tells the cache, a fail closes the page; no model, no card. */
    @Test
    fun faceVerifyIntercept() {
        order("o-f", 1)
        // A null model shows nothing.
        ServingInterceptUtil.doIntercept(activity, null)
        idle()
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        val model = card("""{"title":"Verify","buttons":[{"text":"Face","action_type":1}]}""")
        // The stub answers at once, so the click completes the check synchronously.
        InterceptService.faceVerifier = { _, result -> result(true) }
        ServingInterceptUtil.doIntercept(activity, model)
        idle()
        assertEquals("Verify", dialogTitle())
        clickDialogButton(0)
        // A pass records the cached order's id as passed and leaves the page open.
        assertEquals("o-f", OrderCache.getInstance().interceptPassedOid)
        assertFalse(activity.isFinishing)
        InterceptService.faceVerifier = { _, result -> result(false) }
        ServingInterceptUtil.doIntercept(activity, model)
        idle()
        clickDialogButton(0)
        // A failed check finishes the page.
        assertTrue(activity.isFinishing)
    }

    /** Only an in-trip order near its end under the toggle is watched, once; staying too long and leaving are told apart. */
    @Test
    fun endChargeDelayMonitor() {
        val trip = order("o-e", 4)
        place(39.9, 116.4005)
        // Without the toggle, no monitor is made.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(trip, 100))
        setToggle("hh_driver_going_endcharge_policy", """{"allow":true,"params":{"stay_x":1}}""")
        // With the toggle on, a status-1 order gets no monitor, and passing 300 instead of 100
        // gets none either.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("o-x", 1), 100))
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(trip, 300))
        val monitor = EndChargeDelayBehaviorMonitor.newInstance(trip, 100)!!
        // A second request for the same trip returns null, so an order is watched only once.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(trip, 100))
        val heard = listen(EndChargeDelayBehaviorMonitor.ACTION_END_CHARGE_BEHAVIOR_TIMEOUT)
        monitor.start()
        // With stay_x at 1 and the fix beside the destination, two idled seconds are enough for
        // the stay-around report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor { heard.size == 1 }
        assertEquals(EndChargeDelayBehaviorMonitor.BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE, heard[0].getIntExtra("behavior", 0))
        // About 0.05 degrees north of the destination, the next report is the stay-away behaviour.
        place(39.95, 116.4)
        waitFor { heard.size == 2 }
        assertEquals(EndChargeDelayBehaviorMonitor.BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE, heard[1].getIntExtra("behavior", 0))
        BroadcastUtils.sendBroadcast("action_end_charge_success") { it.putExtra("params_oid", "o-e") } // stops the ticks
        idle()
    }

    /** Only a pick-up order asks; the card's next-stage button shows the next stage; a refusal shows its message. */
    @Test
    fun applyArrivedAndPickupCard() {
        // Reading the lazy activity builds it before any dialog needs a host.
        activity
        serve("""{"errno":0,"data":{"type":2,"stages":[{"title":"Arrived?","buttons":[{"text":"Next","action_type":19}]},{"title":"Notified"}]}}""",
            """{"errno":5,"errmsg":"too far"}""")
        order("o-a", 4)
        // A status-4 order and an order with an empty id both return without a request; only the
        // status-1 order asks.
        ArrivedInterceptUtil.applyArrivedAppoint()
        order("", 1)
        ArrivedInterceptUtil.applyArrivedAppoint()
        order("o-a", 1)
        ArrivedInterceptUtil.applyArrivedAppoint()
        waitFor { dialogTitle() == "Arrived?" }
        assertTrue("oid=o-a" in server.takeAppRequest()!!.body.readUtf8())
        // Action type 19 moves the card to its next stage on the device itself; the count below
        // shows that no request was sent.
        clickDialogButton(0)
        assertEquals("Notified", dialogTitle())
        // This is the second request, answered with a refusal whose errmsg is toasted.
        ArrivedInterceptUtil.applyArrivedAppoint()
        waitFor { ShadowToast.getTextOfLatestToast() == "too far" }
        assertEquals(2, server.appRequestCount)
        // A null card is not shown.
        assertFalse(ArrivedInterceptUtil.showPickupCommonDialog(null))
    }

    /** A tip shows its text and colors, bad colors fall back, no icon URL hides the icon, no tip hides the banner. */
    @Test
    fun tripDetailTipBanner() {
        val view = TravelDetailTipView(app)
        view.initData(NTripInfoResponse.Tips().apply { tipsText = "Toll ahead"; backgroundColor = "#FF00FF00"; fontColor = "red?" })
        val text = view.findViewById<TextView>(R.id.trip_detail_tips)
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("Toll ahead", text.text.toString())
        // The background is parsed from the ARGB string.
        assertEquals(0xFF00FF00.toInt(), (view.findViewById<View>(R.id.trip_detail_tips_layout).background as ColorDrawable).color)
        // "red?" does not parse, so the text colour falls back to the colour resource.
        assertEquals(app.getColor(R.color.color_FE2D21), text.currentTextColor)
        // With no icon URL, the icon is hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.trip_detail_tips_icon).visibility)
        view.initData(NTripInfoResponse.Tips().apply { tipsText = "Toll"; tipsIcon = server.url("/tip.png").toString() })
        // With a URL the icon is shown; the test does not wait for the image itself.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.trip_detail_tips_icon).visibility)
        view.initData(null)
        // A null tip hides the whole banner.
        assertEquals(View.GONE, view.visibility)
    }

    /** Answers step on; a rating choice opens the tracked evaluation whose submit reloads; the entrance opens the rating. */
    @Test
    fun tripEndEvaluation() {
        // DoubleClickUtil keeps a static timestamp, so it is reset before each tap to stop taps
        // from earlier steps counting as doubles.
        val tapGuard = DoubleClickUtil::class.java.getDeclaredField("sLastClickTime").apply { isAccessible = true }
        tapGuard.setLong(null, 0) // no tap of another test counts
        // The replies, in order, answer q1, then the rating submit, then the reload, whose
        // is_replied 1 leaves one chosen choice.
        serve("""{"errno":0}""", """{"errno":0}""", """{"errno":0,"data":{"evaluate_info":{"feedback_satisfaction":{"title_evaluate":"Reloaded",
            "is_replied":1,"content_evaluate_collection":[{"is_chosen":0,"icon_text":"Bad"},{"is_chosen":1,"state_evaluate":3,"explain_text":"Great"}]}}}}""")
        val block = EvaluateComponent(activity)
        block.initGlobalData(activity, "o-v", 1, "t-v")
        val title = block.findViewById<TextView>(R.id.component_tv_evaluate_title)
        val choices = block.findViewById<LinearLayout>(R.id.component_container_evaluate_content)
        val entrance = block.findViewById<TextView>(R.id.component_tv_toDetail)
        val questions = Gson().fromJson("""[{"question_id":"q1","question_body":"Clean car?","answer_list":[{"answer_text":"Yes"},
            {"answer_text":"No"}]},{"question_id":"q2","question_body":"On time?","answer_list":[{"answer_text":"Yes"}]}]""",
            Array<FeedbackQuestionnaire>::class.java).toList()
        block.refreshQuestionEvaluateView(false, questions, 0)
        // An index past the two questions leaves the first question in place.
        block.refreshQuestionEvaluateView(false, questions, 2)
        assertEquals("Clean car?", title.text.toString())
        assertEquals(2, choices.childCount)
        // Answering q1 sends it, marks it answered with status 1, and moves on to q2.
        choices.getChildAt(0).performClick()
        waitFor { title.text.toString() == "On time?" }
        assertEquals(1, questions[0].questionAnswerStatus)
        assertTrue("question_id=q1" in server.takeAppRequest()!!.body.readUtf8())
        val rating = Gson().fromJson("""{"title_evaluate":"Rate","is_replied":0,"content_evaluate_collection":[{"state_evaluate":1,
            "icon_text":"Good"},{"state_evaluate":2,"icon_text":"Bad"}]}""", FeedbackSatisfaction::class.java)
        // is_replied 0 shows every choice and hides the detail entrance.
        block.refreshEvaluateView(rating)
        assertEquals(2, choices.childCount)
        assertEquals(View.GONE, entrance.visibility)
        tapGuard.setLong(null, 0) // past the double-click guard
        choices.getChildAt(0).performClick()
        idle()
        // Tapping the first choice tracks its state_evaluate value, 1, and opens the evaluation
        // dialog.
        assertEquals(1, event("hh_driver_evaluate_ck")["state"])
        // The dialog's positive button submits state 1, after which the page reloads from the
        // third reply.
        val evaluate = activity.supportFragmentManager.fragments.last() as EvaluateDialogFragment
        (evaluate.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { title.text.toString() == "Reloaded" }
        assertTrue("state=1" in server.takeAppRequest()!!.body.readUtf8())
        // Once replied, only the chosen choice remains, and the entrance shows the review-detail
        // text.
        assertEquals(1, choices.childCount)
        assertEquals(View.VISIBLE, entrance.visibility)
        assertEquals(app.getString(R.string.hh_main_review_evaluate_detail), entrance.text.toString())
        // With change text and a rating set, tapping the entrance opens the satisfaction dialog.
        block.refreshEvaluateDetailEntrance(EvaluateInfo().apply { feedbackChangeText = "Change"; feedbackSatisfaction = rating })
        tapGuard.setLong(null, 0)
        entrance.performClick()
        idle()
        assertTrue(activity.supportFragmentManager.fragments.last() is FeedbackSatisfactionDialog)
        // An empty EvaluateInfo hides the entrance.
        block.refreshEvaluateDetailEntrance(EvaluateInfo())
        assertEquals(View.GONE, entrance.visibility)
    }

}
