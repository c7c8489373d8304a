/*
 * Drives the SMS verification step and the pay helpers. The verify-code fragment runs in a bare
 * FragmentActivity and talks to a MockWebServer that each test starts and stops. Replies are
 * queued before the page opens and consumed in request order: first the SMS send, then each code
 * check. Outcomes are read from the page's message view, the activity's result and finishing
 * state, toasts, the requests the server received, and the recorded Omega events.
 */
package com.didi.unifylogin

import com.didi.sdk.business.startForApp
import com.didi.sdk.business.appRequestCount
import com.didi.sdk.business.stopForApp
import com.didi.sdk.business.takeAppRequest
import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.one.unifylogin.login.R
import com.didi.sdk.business.waitFor
import com.didi.unifylogin.view.VerifyCodeFragment
import com.didichuxing.omega.sdk.Omega
import com.kf.universal.base.inject.ContextParamsInjector
import com.kf.universal.base.params.CommonParamsManager
import com.kf.universal.base.params.provider.ContextParamsProvider
import com.kf.universal.base.track.PayParamsHolder
import com.kf.universal.base.track.PayTracker
import com.kf.universal.open.param.UniversalPayParams
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginPayTest {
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
     * Each call queues one reply; calls must be made in the order the page's requests will arrive.
     */
    private fun reply(json: String) = server.enqueue(MockResponse().setBody(json))

    private fun open(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow makes the fragment's views findable at once, and creating the fragment fires
        // the SMS request.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, VerifyCodeFragment.newInstance("tk", "13800000000", "+86")).commitNow()
        return activity
    }

    /**
     * Fills the code box and taps next, which sends the code check.
     */
    private fun FragmentActivity.submit(code: String) {
        findViewById<EditText>(R.id.login_code).setText(code)
        findViewById<Button>(R.id.login_next).performClick()
    }

    @Test
    fun smsIsSentThenAWrongCodeIsRetriedAndTheRightOneVerifies() {
        reply("""{"errno":0,"code_type":2,"prompt":"sent to 138****0000"}""")
        // Errno 41073 is the wrong-code answer: the message is shown and the box is cleared, but
        // the step stays open.
        reply("""{"errno":41073,"error":"wrong code"}""")
        reply("""{"errno":0}""")
        val activity = open()
        val message = activity.findViewById<TextView>(R.id.login_message)
        waitFor { message.text.toString() == "sent to 138****0000" }
        // The SMS request carries the phone number passed to newInstance.
        assertTrue(server.takeAppRequest()!!.body.readUtf8().contains("13800000000"))

        activity.submit("1111")
        waitFor { message.text.toString() == "wrong code" }
        assertEquals("", activity.findViewById<EditText>(R.id.login_code).text.toString())
        // Drains the wrong-code request so the next take returns the request for the right code.
        server.takeAppRequest()!!

        activity.submit("2222")
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast())
        assertTrue(server.takeAppRequest()!!.body.readUtf8().contains("2222"))
        // The result event stores each check's errno under "error", the wrong code first.
        assertEquals(listOf(41073, 0), Omega.getRecordedEvents().filter { it.eventId == "pub_passport_mfa_sms_result_sw" }.map { it.allAttrs["error"] }.takeLast(2))
    }

    @Test
    fun failedSmsAndFailedVerifyCancelTheStep() {
        reply("""{"errno":1,"error":"busy"}""")
        val first = open()
        // A failed SMS send closes the step as cancelled before any code is entered.
        waitFor { first.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(first).resultCode)

        reply("""{"errno":0}""")
        reply("""{"errno":500,"error":"expired"}""")
        val second = open()
        // Waiting for the second page's SMS request keeps the submit below paired with the expired
        // reply.
        waitFor { server.appRequestCount == 2 }
        second.submit("3333")
        waitFor { second.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second).resultCode)
    }

    @Test
    fun emptySmsReplyIsAFailedReply() {
        server.enqueue(MockResponse()) // HTTP 200, no body
        val activity = open()
        val next = activity.findViewById<Button>(R.id.login_next)
        // Waiting on both conditions shows the reply was handled, not merely received.
        waitFor { server.appRequestCount == 1 && next.isEnabled }
        // No prompt is shown and the page stays open with next enabled again, unlike the failed
        // send in the test above.
        assertEquals("", activity.findViewById<TextView>(R.id.login_message).text.toString())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun payCommonParamsAlwaysCarryTheToken() {
        val context = RuntimeEnvironment.getApplication()
        // The default provider already supplies a token key.
        assertTrue("token" in ContextParamsInjector.getProvider().getParams(context))
        CommonParamsManager.create().addContextProvider(object : ContextParamsProvider {
            override fun getParams(context: android.content.Context) = hashMapOf<String, Any>("city" to 1)
            override fun getToken(context: android.content.Context) = "abc"
        })
        // The added provider's params are merged with its token, which is stored under "token".
        assertEquals(mapOf("token" to "abc", "city" to 1), ContextParamsInjector.getProvider().getParams(context))
        CommonParamsManager.create().addContextProvider(null)
        // A null provider drops the extra params, but the token key stays, with an empty value.
        assertEquals(mapOf("token" to ""), ContextParamsInjector.getProvider().getParams(context))
    }

    @Test
    fun payEventsCarryTheOrderOnlyWhilePayParamsAreSet() {
        // Tracked before any pay params are set, so this event gets no order attributes.
        PayTracker.track("pay_plain")
        PayParamsHolder.params = UniversalPayParams().apply { bid = 260; oid = "o1"; source = 3; isPrepay = true }
        PayTracker.track("pay_order", hashMapOf<String, Any>("k" to "v"))
        // Clearing the params afterwards does not change the event already recorded.
        PayParamsHolder.params = null
        val events = Omega.getRecordedEvents()
        assertTrue("order_id" !in events.last { it.eventId == "pay_plain" }.allAttrs)
        val attrs = events.last { it.eventId == "pay_order" }.allAttrs
        assertEquals("o1", attrs["order_id"])
        // Source is derived rather than copied: 3 on the params becomes 1 in the event.
        assertEquals(1, attrs["source"])
        assertEquals("v", attrs["k"])
    }
}
