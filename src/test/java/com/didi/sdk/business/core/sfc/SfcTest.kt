/*
 * Robolectric tests of the SFC area: the home fragments, dialogs, view models, request classes,
 * push handling and city-picker rows, run against a MockWebServer that is started before and
 * stopped after every test. reply() queues 200 responses that are served in request order, and
 * taken() removes the next recorded request and decodes its form body so a test can check the path
 * and the fields. Got and cb turn a NetRequestCallback into a holder that waitFor can poll.
 * Requests finish asynchronously, so tests wait with waitFor or idle the main looper before
 * asserting.
 */
package com.didi.sdk.business.core.sfc

import com.didi.sdk.business.startForApp
import com.didi.sdk.business.takeAppRequest
import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.home.component.widgets.sfcguide.SFCGuideDialog
import com.didi.sdk.business.core.sfc.chooseorder.viewmodel.SFCChooseOrderViewModel
import com.didi.sdk.business.core.sfc.databinding.HhSfcFragmentUnavailableBinding
import com.didi.sdk.business.core.sfc.databinding.HhSfcFragmentUnsignedBinding
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutAroundCityViewBinding
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutCityItemViewBinding
import com.didi.sdk.business.core.sfc.home.api.*
import com.didi.sdk.business.core.sfc.home.model.*
import com.didi.sdk.business.core.sfc.home.util.push.TravelPushManager
import com.didi.sdk.business.core.sfc.home.util.push.model.*
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnSignedFragment
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnavailableFragment
import com.didi.sdk.business.core.sfc.home.view.fragment.order.*
import com.didi.sdk.business.core.sfc.home.widget.SFCSimpleListDialog
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity
import com.didi.sdk.business.core.sfc.pre.dialog.RouteScheduleDialogFragment
import com.didi.sdk.business.core.sfc.pre.util.SFCTravelBeforeOmegaUtil
import com.didi.sdk.business.core.sfc.pre.util.TravelRouteDialogManager
import com.didi.sdk.business.core.sfc.selectcity.api.SelectCityBiz
import com.didi.sdk.business.core.sfc.selectcity.model.SFCDestCityResponse
import com.didi.sdk.business.core.sfc.selectcity.model.city.SFCDestCityItem
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.AroundCityViewHolder
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.CityItemViewHolder
import com.didi.sdk.business.stopForApp
import com.didi.sdk.business.waitFor
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.PushClient
import com.didi.sdk.tools.widgets.R as WR
import com.didi.sdk.tools.widgets.ninetyonecekxa.SimpleBaseDialogFragment
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.MainActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.ByteString
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URLDecoder

/** The SFC area against a local MockWebServer. */
@RunWith(RobolectricTestRunner::class)
class SfcTest {
    /**
     * A new test instance, and so a new server, is created for every test method.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.startForApp()
    }

    @After
    fun tearDown() {
        server.stopForApp()
    }

    /**
     * Each body becomes one 200 reply. Exactly one reply is used per request, in the order they
     * were queued.
     */
    private fun reply(vararg bodies: String) = bodies.forEach { server.enqueue(MockResponse().setBody(it)) }


    /** The next request: its path and form fields. */
    private fun taken(): Pair<String, Map<String, String>> {
        // The !! fails the test when no request has been recorded.
        val r = server.takeAppRequest()!!
        // The body is split on '&' and empty pieces are dropped, so an empty body gives an empty
        // map. Keys and values are URL-decoded separately. A piece without '=' maps to itself, and
        // a repeated key keeps its last value.
        val form = r.body.readUtf8().split("&").filter { it.isNotEmpty() }
            .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        return r.path!! to form
    }

    /**
     * Filled by the callback from cb. done turns true on either a response or an error, so a wait
     * on it ends whichever way the request finishes.
     */
    class Got<T> {
        var value: T? = null
        var error: BaseNetResponse? = null
        var done = false
    }

    /**
     * Both callback paths set done. A response is stored even when it is null, so tests check
     * value and error after waiting.
     */
    private inline fun <reified T> cb(got: Got<T>): NetRequestCallback<T> = object : NetRequestCallback<T> {
        override fun onReceiveResponse(tag: String?, response: T?) { got.value = response; got.done = true }
        override fun onReceiveError(tag: String?, error: BaseNetResponse?) { got.error = error; got.done = true }
    }

    private fun home(json: String): MainActivity {
        // Queued before the activity is built, so the home request made during setup gets this
        // reply.
        reply(json)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Multiplies the argument by the display density and truncates the result.
     */
    private fun dp(px: Int, a: Activity) = (px * a.resources.displayMetrics.density).toInt()

    @Test
    fun unsignedHomeFromServer() {
        val a = home("""{"errno":0,"data":{"signAgreementInfo":{"policyText":"agree {policy}","submitText":"Join",
            "policyUrl":"https://p.example/policy","agreementId":"a1","agreementType":"sfc","policyInfo":{"title":"T"}}}}""")
        waitFor { a.supportFragmentManager.findFragmentById(com.peltelin.driver.R.id.home_container) is SFCUnSignedFragment }
        // The first request the unsigned home makes is /dSfcIndex.
        assertEquals("/dSfcIndex", taken().first)
        // Binds to the parent of sv_content, the layout root that the generated binding expects.
        val b = HhSfcFragmentUnsignedBinding.bind(a.findViewById<View>(R.id.sv_content).parent as View)
        assertEquals("Join", b.btnSubmit.text.toString())
        // The content sits 48 dp below the top.
        assertEquals(dp(48, a), (b.svContent.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        // The first tap checks the agreement box. The second tap, three lines down, unchecks it
        // again.
        b.ivAgreeCheck.performClick()
        assertEquals(R.drawable.hh_sfc_icon_check_selected, shadowOf(b.ivAgreeCheck.drawable).createdFromResId)
        b.ivAgreeCheck.performClick()
        b.btnSubmit.performClick() // not agreed yet: the agreement dialog shows first
        waitFor { HomeContainerManager.getInstance().isDialogShown }
        b.tvPolicy.performClick()
        // The policy link opens the web page with the server's policy URL, started from the
        // application context.
        assertEquals("https://p.example/policy", shadowOf(a.application).nextStartedActivity
            .getStringExtra(com.didi.sdk.business.view.WebPageActivity.EXTRA_URL))
    }

    @Test
    fun submitWithoutAgreementInfoToasts() {
        val a = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Attached with no home data loaded, so no agreement info is available when submit is
        // tapped.
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, SFCUnSignedFragment()).commitNow()
        a.findViewById<View>(R.id.btn_submit).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(a.getString(R.string.hh_sfc_get_agreement_fail_tip), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unavailableHomeAndGuide() {
        val info = HomeContainerManager.getInstance().homeInfo
        val stale = info.value // an earlier test's home may show first
        val a = home("""{"errno":0,"data":{"tip":{"text":"SFC is not open in your city"}}}""")
        // The home data must be a new object, compared by identity, and the guide dialog must be
        // added before the checks run.
        waitFor { info.value.let { it != null && it !== stale } && a.supportFragmentManager.findFragmentByTag(SFCGuideDialog::class.java.name) != null }
        val b = HhSfcFragmentUnavailableBinding.bind(a.findViewById<View>(R.id.content_view).parent as View)
        assertEquals("SFC is not open in your city", b.emptyLayout.tvEmpty.text.toString())
        // Once the tip text is shown, the loading view is hidden.
        assertEquals(View.GONE, b.emptyLayout.loadingView.visibility)
        assertEquals(dp(48, a), (b.contentView.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        val guide = a.supportFragmentManager.findFragmentByTag(SFCGuideDialog::class.java.name) as SFCGuideDialog
        // The guide cannot be cancelled, so only its confirm button closes it.
        assertFalse(shadowOf(guide.dialog).isCancelable)
        assertEquals(Gravity.CENTER, guide.dialog!!.window!!.attributes.gravity)
        guide.dialog!!.findViewById<View>(com.didi.sdk.business.core.home.R.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(guide.isAdded)
        // Confirming stores sfc_guide_shown in the hh_home preferences.
        assertTrue(a.getSharedPreferences("hh_home", 0).getBoolean("sfc_guide_shown", false))
    }

    @Test
    fun dialogBaseDefaultsAndBackListener() {
        val a = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val d = SimpleBaseDialogFragment()
        // Only a back listener is set. It returns true, and every other setting keeps its default.
        d.setConfig(SimpleBaseDialogFragment.DialogConfig.build { backListener = { true } })
        d.show(a.supportFragmentManager, "d")
        shadowOf(Looper.getMainLooper()).idle()
        val attrs = d.dialog!!.window!!.attributes
        // With no other settings, the dialog sits at the bottom, uses the common bottom animation
        // and dims the screen to 0.4.
        assertEquals(Gravity.BOTTOM, attrs.gravity)
        assertEquals(WR.style.HHCommonBottomDialogAnimStyle, attrs.windowAnimations)
        assertEquals(0.4f, attrs.dimAmount, 0.001f)
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, attrs.width) // mended: was a 0 x 0 window
        // The listener returns true and consumes the back key, so the dialog stays open.
        d.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(d.dialog!!.isShowing)
    }

    @Test
    fun chooseOrderPageAndPreCancel() {
        val a = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The view model is scoped to the activity, so every call below uses the same LiveData.
        val vm = ViewModelProvider(a).get(SFCChooseOrderViewModel::class.java)
        reply("""{"errno":0,"data":{}}""")
        vm.requestChooseOrderPage("t1")
        waitFor { vm.chooseOrderPage.value != null }
        // The request goes to /dGetChooseOrderPage with travel_id taken from the argument.
        assertEquals("/dGetChooseOrderPage" to "t1", taken().let { it.first to it.second["travel_id"] })
        assertEquals(false, vm.loading.value)
        server.enqueue(MockResponse().setResponseCode(500))
        vm.requestChooseOrderPage("t1")
        // A 500 sets the page back to null rather than keeping the earlier value.
        waitFor { vm.chooseOrderPage.value == null }
        assertEquals(false, vm.loading.value) // mended: an error no longer leaves loading on
        reply("""{"errno":0}""")
        vm.preCancelTravel("t1")
        // An errno of 0 marks the travel as pre-cancelled.
        waitFor { vm.preCancelled.value == true }
    }

    @Test
    fun orderLists() = runBlocking {
        // One reply for each of the two list requests.
        reply("""{"errno":0,"data":{"passengerCard":{"orderId":"o1","guide":{"content":"c"}}}}""", """{"errno":0}""")
        val got = Got<SFCOrderResponse>()
        BusinessOrderListRequest(mapOf("page" to 1), cb(got)).invokeInScope(this)
        waitFor { got.done }
        assertEquals("o1", got.value!!.data!!.passengerCard!!.orderId)
        assertEquals("/dBusinessOrderList" to "1", taken().let { it.first to it.second["page"] })
        val got2 = Got<SFCOrderResponse>()
        SfcOrderListRequest(mapOf("page" to 2), cb(got2)).invokeInScope(this)
        waitFor { got2.done }
        // Only the intersection with these four keys is compared, so other fields the request
        // sends do not matter.
        assertEquals(setOf("city_id", "lat", "lng", "page"), taken().second.keys.filter { it in setOf("city_id", "lat", "lng", "page") }.toSet())
    }

    @Test
    fun requestsSendTheirParams() = runBlocking {
        // Several requests below are launched in this scope, so they can outlive the inner
        // runBlocking calls that start them.
        val scope = MainScope()
        // Every request gets an errno 3 reply. The assert on got.value shows that a non-zero errno
        // still arrives through onReceiveResponse and not onReceiveError.
        fun <T> check(path: String, got: Got<T>, vararg keys: String, send: () -> Unit) {
            reply("""{"errno":3,"errmsg":"no"}""")
            send()
            waitFor { got.done }
            val (p, form) = taken()
            assertEquals(path, p)
            assertEquals(3, (got.value as BaseNetResponse).errno)
            // Each expected key must be in the form. The assert message names the missing key.
            keys.forEach { assertTrue(it, form.containsKey(it)) }
        }
        Got<SFCActResponse>().let { g -> check("/dGetSfcIndexActs", g, "resource_name", "send_time") { runBlocking { SfcActsRequest(cb(g)).invokeInScope(scope) } } }
        Got<SFCDestCountyResponse>().let { g -> check("/dGetDestCountyInfo", g, "target_city_id", "city_id") { runBlocking { DestCountyInfoRequest(7, cb(g)).invokeInScope(scope) } } }
        Got<SFCBusinessAreaResponse>().let { g -> check("/dBusinessArea", g, "city_id", "k") { runBlocking { GetBusinessAreaCoroutine(mapOf("k" to 1), cb(g)).invokeOnScope(scope) } } }
        Got<SFCPublishTravelResponse>().let { g -> check("/dPublishTravel", g, "lat", "lng", "k") { runBlocking { PublishTravelCoroutine(mapOf("k" to 1), cb(g)).invokeOnScope(scope) } } }
        Got<SFCTravelResponse>().let { g -> check("/dGetTravelList", g) { runBlocking { GetTravelListCoroutine(cb(g)).invokeOnScope(scope) } } }
        Got<CheckTravelStatusResponse>().let { g -> check("/dCheckTravelStatus", g, "travel_id") { runBlocking { CheckTravelStatusCoroutine("t", cb(g)).invokeOnScope(scope) } } }
        Got<BaseNetResponse>().let { g -> check("/dCheckStriveOrder", g, "oid") { runBlocking { CheckStriveOrderCoroutine("o", cb(g)).invokeOnScope(scope) } } }
        Got<SFCTimePickerResponse>().let { g -> check("/dGetSfcTimePicker", g, "oid", "city_id") { SfcTimePickerRequest("o", cb(g)).invokeInScope(scope) } }
        val g = Got<SFCTimePickerResponse>()
        reply("{}")
        SfcTimePickerRequest("", cb(g)).invokeInScope(scope)
        // With an empty order id, the oid field is left out of the form entirely.
        assertFalse(taken().second.containsKey("oid"))
        reply("""{"errno":0,"data":[{"title":"Near","addresses":[{"name":"A"}]}]}""")
        var dest: SFCDestCityResponse? = null
        SelectCityBiz.getDestCity(object : NetRequestCallback<SFCDestCityResponse> {
            override fun onReceiveResponse(tag: String?, response: SFCDestCityResponse?) { dest = response }
            override fun onReceiveError(tag: String?, error: BaseNetResponse?) {}
        })
        waitFor { dest != null }
        // The response data is a list of groups, each with its own addresses.
        assertEquals("A", dest!!.data!![0].addresses!![0].name)
    }

    @Test
    fun travelPushFanOut() {
        HomeContainerManager.getInstance() // the home container listens from its start
        val got = mutableListOf<Any>()
        val l = object : TravelPushManager.OnTravelPushListener {
            override fun onReceiveOrderCancel(model: OrderCancelModel) { got += model }
            override fun onReceiveOrderPaid(model: OrderPaidModel) { got += model }
            override fun onReceiveTravelCancel(model: TravelCancelModel) { got += model }
        }
        // The same listener is registered twice. The final list holds each model once, so a
        // duplicate registration delivers nothing extra.
        TravelPushManager.registerListener(l)
        TravelPushManager.registerListener(l)
        // Wraps the JSON as a UTF-8 payload of a push message with the given type and hands it to
        // the push client as an app push request.
        fun push(type: Int, json: String) = PushClient.getClient().receive(MsgType.kMsgTypeAppPushMessageReq.value,
            PushMsg.Builder().type(type).payload(ByteString.encodeUtf8(json)).build().toByteArray())
        // Type 13 with an oid is delivered as an order cancel. The next push has no oid and is
        // dropped.
        push(13, """{"oid":"o1","text":"x","tts":"y"}""")
        push(13, """{"text":"no oid"}""")
        // A payload that is not JSON is dropped. The next push on type 303 is delivered as order
        // paid.
        push(303, "not json")
        push(303, """{"oid":"o2"}""")
        // Type 3300 is delivered as a travel cancel, and its text is also shown as a toast.
        push(3300, """{"travel_id":"t1","text":"z"}""")
        assertEquals(listOf(OrderCancelModel("o1", "x", "y"), OrderPaidModel("o2"), TravelCancelModel("t1", "z")), got)
        waitFor { ShadowToast.getTextOfLatestToast() == "z" }
        TravelPushManager.unregisterListener(l)
        push(303, """{"oid":"o3"}""")
        // After unregistering, the type 303 push reaches no listener, so the list stays at three
        // entries.
        assertEquals(3, got.size)
    }

    @Test
    fun matchOrderListHelpers() {
        val a = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val f = MatchOrderListFragment()
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        // Three replies for the three requests the listener calls below send.
        reply("{}", "{}", "{}")
        // Choosing business area b1 sends its id, selects the popular filter and records a
        // popular_select filter event.
        BusinessAreaSelectListener(f).onChanged(Address(), Address().apply { id = "b1"; name = "CBD" })
        assertEquals("b1", taken().second["business_area_id"])
        assertTrue(f.popularFilterView!!.isSelected)
        val event = Omega.getRecordedEvents().last { it.eventId == "hh_sfc_filter_content_ck" }
        assertEquals("popular_select", event.allAttrs["filter_type"])
        CountySelectListener(f).onChanged(SFCSimpleListDialog.PickItem("any", "all"))
        // The "all" pick clears the county instead of sending a request.
        assertNull(f.presenter.county)
        CountySelectListener(f).onChanged(SFCSimpleListDialog.PickItem("X", Address().apply { id = "c1"; name = "X" }))
        assertEquals("c1", taken().second["county_id"])
        // The invite error sends a request. taken() removes it so the reply queue stays matched
        // and fails if no request was made.
        InviteErrorListener(f).onInviteError()
        taken()
        // Calling the card callback with true opens the pre-trip detail page.
        PassengerCardCallback(f, SFCOrderResponse.PassengerCard().apply { orderId = "o1" })(true)
        assertEquals(SFCTravelBeforeDetailActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // The putter writes the position under param_sfc_match_order_list_position. The default of
        // 0 would differ from 3.
        assertEquals(3, PositionIntentPutter(3)(android.content.Intent()).getIntExtra("param_sfc_match_order_list_position", 0))
    }

    @Test
    fun routeScheduleDialog() {
        val a = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Called with an empty id before any reply is queued. The first reply below goes to the t1
        // request.
        TravelRouteDialogManager.processTravelRouteShowDialog("")
        // t1 gets the route, and t2 gets errno 5, whose errmsg is then shown as a toast.
        reply("""{"errno":0,"data":{"title":"Route","stops":["A","B"]}}""", """{"errno":5,"errmsg":"busy"}""")
        TravelRouteDialogManager.processTravelRouteShowDialog("t1")
        waitFor { a.supportFragmentManager.fragments.any { it is RouteScheduleDialogFragment } }
        assertEquals("/dQueryTravelRoute" to "t1", taken().let { it.first to it.second["travel_id"] })
        val d = a.supportFragmentManager.fragments.first { it is RouteScheduleDialogFragment } as RouteScheduleDialogFragment
        // Stops are numbered from 1 and joined by newlines.
        assertEquals("1. A\n2. B", d.dialog!!.findViewById<android.widget.TextView>(R.id.tv_route_stops).text.toString())
        TravelRouteDialogManager.closeRouteDialog()
        // Lets the dismissal run so the fragment is removed before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(d.isAdded)
        TravelRouteDialogManager.processTravelRouteShowDialog("t2")
        waitFor { ShadowToast.getTextOfLatestToast() == "busy" }
    }

    @Test
    fun destCityRowsReturnTheCity() {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        val inflater = LayoutInflater.from(a)
        val city = CityItemViewHolder(HhSfcLayoutCityItemViewBinding.inflate(inflater))
        city.bind(SFCDestCityItem(Address().apply { name = "Xi'an" }), 0)
        city.itemView.performClick()
        // Tapping a city sets RESULT_OK with the Address under result_city_data and finishes the
        // activity.
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals("Xi'an", (shadowOf(a).resultIntent.getSerializableExtra("result_city_data") as Address).name)
        assertTrue(a.isFinishing)
        val around = AroundCityViewHolder(HhSfcLayoutAroundCityViewBinding.inflate(inflater))
        around.bind(SFCDestCityResponse.SFCDestCityGroup().apply { title = "Near"; addresses = listOf(Address()) }, 0)
        // A group with one address gives its nested list adapter exactly one item.
        assertEquals(1, around.itemView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun preTripEvents() {
        SFCTravelBeforeOmegaUtil.trackBeginTravelResult("t1", null)
        // A null result is recorded with code -1.
        assertEquals(-1, Omega.getRecordedEvents().last { it.eventId == "hh_tech_sfc_begin_travel_result_ck" }.allAttrs["code"])
    }
}
