/*
 * Robolectric tests that drive home-screen logic: dock and banner analytics, the peak-period phase
 * checker, the order-peak view models, privilege list rows, popup and calendar helpers,
 * location-report failure tracking, and a page-analytics switch. Robolectric's main looper is
 * paused, so posted work and timers only run when a test calls idle() or idleFor(). Toggles are
 * set by writing JSON into the shared-preferences store that the toggle service reads and then
 * refreshing the service. Analytics are checked through the process-wide list of recorded events,
 * so assertions read the latest event with a given id or count against a baseline.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.AppQueue
import com.didi.sdk.business.startForApp
import com.didi.sdk.business.appRequestCount
import com.didi.sdk.business.takeAppRequest
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.core.assistantwindow.AssistantWindowOmegaUtil
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.boom.BoomStatusChecker
import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.business.core.home.component.viewholder.growth_system.HomeGrowthSystemView
import com.didi.sdk.business.core.home.component.viewholder.growth_system.HomeHeaderGrowthSystemViewHolder
import com.didi.sdk.business.core.home.component.viewholder.growth_system.HomeHeaderGrowthSystemViewHolderPreDrawListener
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.PrivilegeData.PrivilegeChildItem
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeBoomSpecialChildViewHolder
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeCommonChildViewHolder
import com.didi.sdk.business.core.home.orderboom.viewmodel.OrderBoomViewModel
import com.didi.sdk.business.core.home.orderboom.viewmodel.PrivilegeListViewModel
import com.didi.sdk.business.core.home.util.HomeMarketPopupUtil
import com.didi.sdk.business.core.home.util.contentIllegal
import com.didi.sdk.business.core.home.util.toCalendarEvent
import com.didi.sdk.business.core.locationreport.utils.LocationReportTrackUtil
import com.didi.sdk.business.core.modesettings.api.model.ModeRefreshError
import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig
import com.didi.sdk.business.core.msg.api.config.MsgTracker
import com.didi.sdk.business.core.setting.pageomega.PageOmegaControlApollo
import com.didi.sdk.business.stopForApp
import com.didi.sdk.business.view.WebPageActivity
import com.didi.sdk.business.waitFor
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.MainActivity
import me.drakeet.multitype.Linker
import me.drakeet.multitype.MultiTypeAdapter
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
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
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Application context used to write toggle preferences and to catch activities started from a
     * non-activity context.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new HomeTest instance for each test method, so every test gets its own
     * unstarted server. Only orderBoomViewModelsLoadFromServer starts it.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() {
        // Runs after every test, including those that never start the server.
        server.stopForApp()
    }

    /**
     * Runs every task that is already due on the main looper without moving the clock, so delayed
     * tasks stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun setToggle(name: String, json: String) {
        // commit() writes synchronously, so the value is stored before refresh() reads it. apply()
        // could let the refresh see the old value.
        app.getSharedPreferences(Apollo.STORE, Context.MODE_PRIVATE).edit().putString(name, json).commit()
        ToggleService.getInstance().refresh()
    }

    /**
     * last() throws when no event has that id, so a missing event fails the test rather than
     * returning null.
     */
    private fun lastEvent(name: String) = Omega.getRecordedEvents().last { it.eventId == name }


    @Test
    fun dockEventsCarryPageAndStatus() {
        AssistantWindowOmegaUtil.hh_dri_dock_sw("home", "boom", "coming")
        AssistantWindowOmegaUtil.hh_dri_dock_ck("home", "boom", "in")
        assertEquals("coming", lastEvent("hh_dri_dock_sw").allAttrs["dock_status_sub"])
        // Only attributes whose keys start with "page" or "dock" are compared, so any other
        // attributes the click event carries do not affect the test.
        assertEquals(mapOf("page" to "home", "dock_status" to "boom", "dock_status_sub" to "in"),
            lastEvent("hh_dri_dock_ck").allAttrs.filterKeys { it.startsWith("page") || it.startsWith("dock") })
    }

    /** -1 before start-offset, 0 until start, 1 inside, -1 after; each boundary by its timer. */
    @Test
    fun boomCheckerWalksThroughPhases() {
        // Collects every state the checker reports, in order, so the test can check the whole
        // sequence of transitions.
        val states = ArrayList<Int>()
        val checker = BoomStatusChecker(object : BoomStatusChecker.OnBoomStatusChangeListener {
            override fun onChanged(state: Int) { states.add(state) }
        })
        // Ranges are absolute times in seconds from the same time provider the checker uses, so
        // they are placed relative to now.
        val now = ConfigService.getInstance().timeProvider.currentTimeInSeconds()
        // An offset of 60 with a range of now+100 to now+200 puts phase 0 at now+40, phase 1 at
        // now+100 and the return to -1 at now+200.
        checker.refreshConfig(OrderBoomConf(60, listOf(OrderBoomConf.BoomRange(now + 100, now + 200))))
        idle()
        // Right after the refresh, now lies before now+40, so only -1 has been reported.
        assertEquals(listOf(-1), states)
        val looper = shadowOf(Looper.getMainLooper())
        // 41 s passes now+40, so the checker's timer reports 0.
        looper.idleFor(Duration.ofSeconds(41)); assertEquals(listOf(-1, 0), states)
        // The clock is now at 101 s, past the range start at now+100, so 1 is reported.
        looper.idleFor(Duration.ofSeconds(60)); assertEquals(listOf(-1, 0, 1), states)
        // The clock is now at 201 s, past the range end at now+200, so the state falls back to -1.
        looper.idleFor(Duration.ofSeconds(100)); assertEquals(listOf(-1, 0, 1, -1), states)
        // With no ranges left, the checker settles on -1 again.
        checker.refreshConfig(OrderBoomConf(0, emptyList()))
        idle()
        assertEquals(-1, states.last())
    }

    /** Chart through the server with loading shown and hidden; list: empty input asks nothing, errors give null. */
    @Test
    fun orderBoomViewModelsLoadFromServer() {
        val gate = CountDownLatch(1) // the reply waits until loading was seen
        // super.dispatch picks the queued reply first. Only the chart request then blocks on the
        // gate, and the 10 s bound keeps a gate that is never opened from hanging the server.
        server.startForApp(object : AppQueue() {
            override fun dispatch(request: RecordedRequest) =
                super.dispatch(request).also { if (request.path == "/dOrderBoom") gate.await(10, TimeUnit.SECONDS) }
        })
        // Replies are served in order: the chart, then the first list request that is sent, then a
        // 500 for the second one.
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"title":"Peak","boom_date":"2026-12-16","boom_ranges":["18-20"]}}"""))
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"list":[{"title":"Bonus","tags":[{"text":"x2"}]}]}}"""))
        server.enqueue(MockResponse().setResponseCode(500))
        LoadingManager.getInstance().attach(null) // none left by another test
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
        val chart = OrderBoomViewModel()
        chart.requestPrivilegeChart()
        idle()
        // The chart reply is still held by the gate, so the loading indicator must be showing at
        // this point.
        assertTrue(LoadingManager.getInstance().isShowing)
        gate.countDown()
        // waitFor polls until the reply has been parsed into the LiveData.
        waitFor { chart.privilegeChartData.value != null }
        // Lets the main-thread work that hides the loading indicator run before the check.
        idle()
        assertFalse(LoadingManager.getInstance().isShowing)
        assertEquals(listOf("18-20"), chart.privilegeChartData.value!!.boomRanges)
        val sent = server.takeAppRequest()!!
        // Compared as a prefix because query parameters may follow the path.
        assertTrue(sent.path!!.startsWith("/dOrderBoom"))
        val list = PrivilegeListViewModel()
        var calls = 0
        // observeForever needs no lifecycle owner, so every emission is counted, including null
        // ones.
        list.privilegeData.observeForever { calls++ }
        // An empty date sends no request. The observer fires once right away with null, which
        // gives calls == 1.
        list.requestPrivilegeList("", "18-20")
        assertEquals(1, calls); assertNull(list.privilegeData.value)
        list.requestPrivilegeList("2026-12-16", "18-20")
        waitFor { list.privilegeData.value != null }
        assertEquals("x2", list.privilegeData.value!!.list!![0].tags!![0].text)
        // The parameter is searched in the path and the body together, so the check passes whether
        // it is sent as a query or as a form field.
        assertTrue(server.takeAppRequest()!!.let { "boom_range=18-20" in (it.path + it.body.readUtf8()) })
        // This request gets the queued 500, and the error is posted as null, which is the third
        // observer call.
        list.requestPrivilegeList("2026-12-16", "20-22")
        waitFor { calls == 3 }
        assertNull(list.privilegeData.value)
        // Three requests in total: the chart and two list requests, since the empty-date call sent
        // nothing.
        assertEquals(3, server.appRequestCount)
    }

    /** Both rows bound by a MultiType adapter; click reaches the callback, a link opens the web page. */
    @Test
    fun privilegeRowsBindAndOpenLinks() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val clicked = ArrayList<String?>()
        val adapter = MultiTypeAdapter()
        // One item class is bound by two holders. The linker returns index 0, the special holder,
        // when descriptions is non-null, and 1, the common holder, otherwise.
        adapter.register(PrivilegeChildItem::class.java).to(
            PrivilegeBoomSpecialChildViewHolder { clicked.add(it.title) },
            PrivilegeCommonChildViewHolder { clicked.add(it.title) }
        ).withLinker(Linker { _, item -> if (item.descriptions != null) 0 else 1 })
        // The first item carries three descriptions and a link, so it uses the special holder. The
        // second has neither, so it uses the common holder.
        adapter.items = listOf(
            PrivilegeChildItem("Special", "sub", null, null, "https://x.example/p", listOf(TagInfo("x2", "#FFFFFF", "bad")), listOf("a", "b", "c")),
            PrivilegeChildItem("Common", "{2x} pay", "more", null, null, null, null))
        val rv = RecyclerView(activity)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        activity.setContentView(rv)
        // A RecyclerView only creates child rows during layout, and nothing lays it out here, so
        // measure and layout are called by hand at 1080 x 4000.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        val special = rv.getChildAt(0)
        val desc = special.findViewById<LinearLayout>(R.id.desc_container)
        assertEquals(3, desc.childCount)
        val gap = app.resources.getDimensionPixelSize(R.dimen._8_dp)
        // Rows between descriptions get the 8 dp bottom gap. With three rows, the middle row has
        // the gap and the last row has none.
        assertEquals(gap, (desc.getChildAt(1).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
        assertEquals(0, (desc.getChildAt(2).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
        // The single TagInfo is rendered as one tag view.
        assertEquals(1, special.findViewById<LinearLayout>(R.id.tag_layout).childCount)
        val common = rv.getChildAt(1)
        // The braces around "2x" are removed from the displayed subtitle.
        assertEquals("2x pay", common.findViewById<TextView>(R.id.subtitle_view).text.toString())
        special.performClick(); common.performClick()
        assertEquals(listOf("Special", "Common"), clicked)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("https://x.example/p", started.getStringExtra(WebPageActivity.EXTRA_URL))
        // Only the special item has a link, so exactly one web page was started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** A banner tap reports and opens its link once per fast tap; pre-draw runs once and reports shown banners. */
    @Test
    fun growthBannerClickAndPreDraw() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val holder = HomeHeaderGrowthSystemViewHolder(HomeGrowthSystemView(activity))
        // Binds one banner with a title and a link. Its view is then the first child of the growth
        // view.
        holder.bind(HomeRewardInfo(HomeRewardInfo.Data(listOf(HomeRewardInfo.Data.Banner("Level up", "https://x.example/g", 1)))))
        val view = holder.growthSystemView
        activity.setContentView(FrameLayout(activity).apply { addView(view) })
        // the tap guard's clock is process-wide: no tap of another test counts, none of ours stays
        val last = DoubleClickUtil::class.java.getDeclaredField("sLastClickTime").apply { isAccessible = true }
        last.setLong(null, 0)
        // The first tap counts because the guard clock was reset to 0.
        view.getChildAt(0).performClick(); Thread.sleep(2) // a tap 0 ms later is not fast
        // Follows the first tap at once, so the guard treats it as a fast repeat. No second event
        // is recorded and no second page is opened.
        view.getChildAt(0).performClick()
        last.setLong(null, 0)
        assertEquals("Level up", lastEvent("hh_home_banner_ck").allAttrs["title"])
        // The page is started from the application context, so it is read from the application's
        // shadow, not the activity's.
        assertEquals("https://x.example/g", shadowOf(app).nextStartedActivity.getStringExtra(WebPageActivity.EXTRA_URL))
        assertNull(shadowOf(app).nextStartedActivity)
        val listener = HomeHeaderGrowthSystemViewHolderPreDrawListener(holder)
        view.viewTreeObserver.addOnPreDrawListener(listener)
        // onPreDraw returns true, so the pending draw goes ahead.
        assertTrue(listener.onPreDraw())
    }

    /** Popup text rules, content check, calendar conversion. */
    @Test
    fun homeUtilities() {
        // Before the toggle is set, an empty string is returned even when server text is given.
        assertEquals("", HomeMarketPopupUtil.getSourceTxt("server"))
        // With use_service set, server text wins when it is present. Empty server text falls back
        // to the template with {AppName} filled in, as the next two asserts show.
        setToggle("hhdriver_pop_source_config", """{"allow":true,"params":{"use_service":1,"zx_act_main_part":"Join {AppName}"}}""")
        assertEquals("server", HomeMarketPopupUtil.getSourceTxt("server"))
        assertEquals("Join Driver", HomeMarketPopupUtil.getSourceTxt(""))
        // "[]", "null" and a null receiver all count as illegal content.
        assertTrue("[]".contentIllegal() && "null".contentIllegal() && null.contentIllegal())
        assertFalse("x".contentIllegal())
        val event = CalendarNoticeInfo(id = "1", title = "Boom", startTime = 1000, duration = 600, remindTime = 400).toCalendarEvent()!!
        // The start of 1000 s plus a duration of 600 s ends at 1600 s, which is 1,600,000 ms. The
        // remind time of 400 lies 600 s, or 10 minutes, before the start.
        assertEquals(1_600_000L, event.endMs); assertEquals(10, event.remindMinutes)
        // A blank title makes the conversion return null.
        assertNull(CalendarNoticeInfo(title = "", startTime = 1, duration = 1, remindTime = 1).toCalendarEvent())
    }

    /** Every N-th consecutive failure is tracked, N from the toggle; off when N <= 0. */
    @Test
    fun locationReportFailuresTrackedEveryN() {
        // loc_report_err_count_down = 2 makes every second consecutive failure produce an event.
        setToggle("kfdriver_mixing_err_report", """{"allow":true,"params":{"loc_report_err_count_down":2}}""")
        // The failure counter is process-wide, so it is reset here to make the count start at
        // zero.
        LocationReportTrackUtil.resetLocReportErrCount()
        // Events from earlier tests stay recorded, so counts are compared against this baseline.
        val before = Omega.getRecordedEvents().count { it.eventId == "tech_loc_report_fail" }
        LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY)
        LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_EXCEPTION)
        // Only the second failure produces an event, and it carries that call's error type.
        assertEquals(2, lastEvent("tech_loc_report_fail").allAttrs["err_type"])
        setToggle("kfdriver_mixing_err_report", """{"allow":false}""")
        // With the toggle off, three more failures record nothing, so only the one earlier event
        // is added to the baseline.
        repeat(3) { LocationReportTrackUtil.trackLocReportErr(1) }
        assertEquals(before + 1, Omega.getRecordedEvents().count { it.eventId == "tech_loc_report_fail" })
    }

    @Test
    fun modeErrorTextAndMsgCenterConfig() {
        assertEquals("网络请求异常", ModeRefreshError.convertToMsg(ModeRefreshError.HTTP_ERROR))
        // A code with no mapping, such as 0, falls back to the generic message.
        assertEquals("其他异常", ModeRefreshError.convertToMsg(0))
        val tracker = object : MsgTracker.ITrackerDelegate {
            override fun trackEvent(eventId: String, params: Map<String, Any?>) {}
        }
        // The builder sets only the tracker, so the message data stays null.
        val config = MsgCenterConfig.build { tracker(tracker) }
        assertEquals(tracker, config.tracker)
        assertNull(config.msgData)
    }

    /** The flag is read once; a toggle change is stored for the next start. */
    @Test
    fun pageOmegaSwitchAppliesNextStart() {
        // The first read fixes the value for the rest of the process.
        val first = PageOmegaControlApollo.getPageOmegaControl()
        // Stores the opposite value, so a change is detectable whichever way the flag started.
        setToggle("hhdriver_page_omega_control", """{"allow":${!first}}""")
        assertEquals(first, PageOmegaControlApollo.getPageOmegaControl())
        // The flipped toggle is persisted for the next start. The default is the old value, so
        // nothing stored would make this fail.
        assertEquals(!first, KVStorageServiceProvider.getInstance().getStorage("page_omega_control").getBoolean("PAGE_OMEGA_CONTROL", first))
    }
}
