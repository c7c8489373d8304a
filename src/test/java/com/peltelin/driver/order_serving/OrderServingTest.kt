package com.peltelin.driver.order_serving

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import com.didi.sdk.business.api.ToggleService
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.carpool.util.TimeOutUtil
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter
import com.peltelin.driver.order_serving.serving.component.scenecard.view.SceneCardView
import com.peltelin.driver.order_serving.serving.util.ReqRetryManager
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantOmegaUtil
import com.peltelin.driver.util.StatusBarUtil
import com.peltelin.driver.util.ViewTreeHelper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OrderServingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @After
    fun tearDown() {
        System.clearProperty(NetManager.BASE_URL_PROPERTY)
        server.shutdown()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        repeat(200) { idle(); if (done()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    private fun serve(vararg bodies: String) {
        bodies.forEach { server.enqueue(MockResponse().setBody(it)) }
        System.setProperty(NetManager.BASE_URL_PROPERTY, server.url("/").toString())
    }

    private fun setToggle(name: String, json: String) {
        app.getSharedPreferences(Apollo.STORE, Context.MODE_PRIVATE).edit().putString(name, json).commit()
        ToggleService.getInstance().refresh()
    }

    /** Actions heard through the app's local broadcasts. */
    private fun listen(vararg actions: String): MutableList<Intent> {
        val heard = mutableListOf<Intent>()
        BroadcastUtils.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { heard.add(i) }
        }, *actions)
        return heard
    }

    private fun <T> callback(errors: MutableList<BaseNetResponse?>, results: MutableList<T?> = mutableListOf()) =
        object : NetRequestCallback<T> {
            override fun onReceiveResponse(tag: String?, response: T) { results.add(response) }
            override fun onReceiveError(tag: String?, error: BaseNetResponse?) { errors.add(error) }
        }

    /** 6.2: 30 s after start the callback gets errno 9000; a stopped timer stays silent. */
    @Test
    fun longRequestTimesOut() {
        val errors = mutableListOf<BaseNetResponse?>()
        val timer = TimeOutUtil()
        timer.startTimer(callback<Any>(errors))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        assertTrue(errors.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(TimeOutUtil.IS_LONG_TIME_OUT_ERROR_NO, errors.single()!!.errno)
        assertEquals(app.getString(R.string.driver_sdk_network_timeout_error), errors.single()!!.errmsg)
        assertTrue(timer.getLongTimeOut())
        timer.startTimer(callback<Any>(errors))
        assertFalse(timer.getLongTimeOut())
        timer.stopTimer()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(1, errors.size)
    }

    /** 6.3: empty ids fail without a request; errno 0 with data broadcasts success; other answers fail. */
    @Test
    fun drunkReport() {
        serve("""{"errno":0,"data":{}}""", """{"errno":0}""")
        val heard = listen("com.didi.sdk.business.api.action.drunk_report_succeed")
        var failed = 0
        val cb = object : DrunkReportHelper.TripInfoPageReportCallback() {
            override fun onReportFailed() { failed++ }
        }
        DrunkReportHelper.report("oid-1", "", "1", cb)
        assertEquals(1, failed)
        DrunkReportHelper.report("oid-1", "q-1", "1", cb)
        waitFor { heard.size == 1 }
        val sent = server.takeRequest().body.readUtf8()
        assertTrue("oid=oid-1" in sent && "question_id=q-1" in sent && "answer_type=1" in sent)
        DrunkReportHelper.report("oid-1", "q-1", "1", cb)
        waitFor { failed == 2 }
        assertEquals(2, server.requestCount)
    }

    /** 6.4: errno 0 shows the card with its data; an error answer hides it. */
    @Test
    fun sceneCard() {
        serve("""{"errno":0,"data":{"right_card":{}}}""", """{"errno":1}""")
        val view = SceneCardView(app)
        val presenter = SceneCardPresenter(app)
        presenter.setView(view)
        presenter.onCreatePage()
        presenter.getSceneCardInfo("oid-2")
        waitFor { view.sceneCardInfo != null }
        assertEquals(View.VISIBLE, view.visibility)
        assertTrue("oid=oid-2" in server.takeRequest().let { it.path + it.body.readUtf8() })
        presenter.getSceneCardInfo("oid-2")
        waitFor { view.visibility == View.GONE }
    }

    /** 6.7: the retry budget comes from the toggle's experiment; off means no retry. */
    @Test
    fun retryBudget() {
        assertFalse(ReqRetryManager("hh_test_retry", "times").needRetry())
        setToggle("hh_test_retry", """{"allow":true,"params":{"times":2}}""")
        val retry = ReqRetryManager("hh_test_retry", "times")
        retry.retry(); assertTrue(retry.needRetry())
        retry.retry(); assertFalse(retry.needRetry())
        retry.retryFinish(); assertTrue(retry.needRetry())
        setToggle("hh_test_retry_default", """{"allow":true}""")
        val byDefault = ReqRetryManager("hh_test_retry_default", "times")
        repeat(4) { byDefault.retry() }
        assertTrue(byDefault.needRetry())
    }

    /** 6.11: the card exposure event carries the order id when there is one. */
    @Test
    fun voiceAssistantCardEvent() {
        VoiceAssistantOmegaUtil.voiceAssistantCardShow("oid-3")
        assertEquals("oid-3", Omega.getRecordedEvents().last { it.eventId == "hh_voice_assistant_card_sw" }.allAttrs["order_id"])
        VoiceAssistantOmegaUtil.voiceAssistantCardShow(null)
        assertFalse("order_id" in Omega.getRecordedEvents().last { it.eventId == "hh_voice_assistant_card_sw" }.allAttrs)
    }

    /** 6.12: a translucent bar draws the page under it; light/dark icons follow the flag; a finished page is left alone. */
    @Test
    fun statusBarHelpers() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val decor = act.window.decorView
        StatusBarUtil.setTranslucent(act)
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
        assertEquals(0, decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        StatusBarUtil.setLightStatusBar(act, false)
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        val spacer = View(act).apply { layoutParams = FrameLayout.LayoutParams(1, 1) }
        StatusBarUtil.fitStatusBarHeight(spacer)
        assertEquals(StatusBarUtil.getStatusBarHeight(act), spacer.layoutParams.height)
        act.finish()
        StatusBarUtil.setLightStatusBar(act, true)
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
    }

    /** 6.13: the tree prints with branch marks; the search matches the exact class only. */
    @Test
    fun viewTreePrint() {
        val text = TextView(app)
        val root = FrameLayout(app).apply { addView(LinearLayout(app).apply { addView(text) }); addView(View(app)) }
        val out = ByteArrayOutputStream()
        val old = System.out
        System.setOut(PrintStream(out, true))
        try { ViewTreeHelper(root).printTree() } finally { System.setOut(old) }
        assertEquals(listOf("FrameLayout", "├── View", "└── LinearLayout", "    └── TextView"), out.toString().trim().lines())
        assertSame(text, ViewTreeHelper(root).findViewByType(TextView::class.java))
        assertNull(ViewTreeHelper(root).findViewByType(ViewGroupStub::class.java))
    }

    private class ViewGroupStub(c: Context) : LinearLayout(c)
}
