/*
 * Robolectric tests for the DRN container and the web page stack, run against a local
 * MockWebServer. setUp serves a bundle config that names one encrypted bundle "home" at version 2,
 * serves that bundle's bytes, and points the app's base URL property at the server. Page loads and
 * direct PkgHelper downloads therefore go through the real config, download, MD5 and decrypt
 * chain. Tests that need decryption set AesUtils.key, and tearDown clears it together with the
 * property, so neither a key nor a server address carries over to the next test. The other tests
 * cover the countdown timer, the web view pool and its JS bridge (events are caught by this
 * class's EventBus subscriber methods), JSON copying and toggle reads.
 */
package com.didi.drn

import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.drn.container.DRNActivity
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.PkgHelper
import com.didi.drn.download.pkg.model.PkgInfo
import com.didi.drn.download.pkg.utils.AesUtils
import com.didi.drn.util.DRNCountDownTimer
import com.didi.onehybrid.android.factory.FusionWebViewFactory
import com.didi.onehybrid.container.FusionWebView
import com.didi.sdk.business.api.DrnManager
import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.view.WebPageActivity
import com.didi.sdk.foundation.hybrid.ninetyonejycgf.JsonUtil
import com.didi.sdk.foundation.hybrid.ninetyonejycgf.WebOptApollo
import com.didi.sdk.foundation.net.HttpClientFactory
import com.didi.sdk.foundation.net.NetManager
import com.didichuxing.apollo.sdk.Apollo
import com.facebook.drn.trace.DRNTrace
import com.facebook.react.runtime.ReactHostImpl
import com.peltelin.driver.R
import com.peltelin.driver.app.third.drn.DrnTrace
import com.ralterix.dfbasesdk.event.Mode
import com.ralterix.dfbasesdk.webview.AgreementSignedEvent
import com.ralterix.dfbasesdk.webview.JsBridge
import com.ralterix.dfbasesdk.webview.JsMessage
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.security.MessageDigest
import java.time.Duration
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class DrnTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Sixteen bytes, 0 through 15, used as an AES-128 key: the served bundle is encrypted with it,
     * and the loading test installs it into AesUtils.
     */
    private val key = ByteArray(16) { it.toByte() }
    private val plain = "console.log('home')"
    /**
     * The exact bytes served as the bundle: a 16-byte IV of sevens, then plain encrypted with CBC
     * and PKCS5 padding under key. The config's md5 is taken over this whole array, IV included.
     */
    private val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").run {
        val iv = ByteArray(16) { 7 }
        init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        iv + doFinal(plain.toByteArray())
    }
    /**
     * Lowercase hex, two digits per byte, so a byte 0x0a becomes "0a". The served config and the
     * failure test both send digests in this form.
     */
    private fun md5(b: ByteArray) = MessageDigest.getInstance("MD5").digest(b).joinToString("") { "%02x".format(it) }
    /**
     * The three subscriber methods below fill this list only while this instance is registered
     * with the default EventBus, and only webPageBridgeAndTeardown registers it.
     */
    private val events = ArrayList<Any>()

    @Subscribe fun on(e: JsMessage) { events.add(e) }
    @Subscribe fun on(e: Mode) { events.add(e) }
    @Subscribe fun on(e: AgreementSignedEvent) { events.add(e) }

    @Before
    fun setUp() {
        // Matching ignores the query string, so a config request with parameters still reaches the
        // config branch. Every other path, such as /none in downloadChainFailures, gets a 404. The
        // bundle url is built from server.url, so it carries the server's real port.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path!!.substringBefore('?')) {
                "/drn/bundle/config" -> MockResponse().setBody("""{"errno":0,"data":[{"name":"home","version":"2",
                    "url":"${server.url("/b/home")}","md5":"${md5(cipher)}"}]}""")
                "/b/home" -> MockResponse().setBody(Buffer().write(cipher))
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // From here on, every app request built from the base URL reaches this server until
        // tearDown clears the property.
        System.setProperty(NetManager.BASE_URL_PROPERTY, server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty(NetManager.BASE_URL_PROPERTY)
        // Resets the key so the next test starts without one. downloadChainFailures depends on no
        // key being set for its first DecryptFailed case.
        AesUtils.key = null
        server.shutdown()
    }

    /**
     * Runs every task already due on the paused main looper without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitLoaded(a: DRNActivity) {
        // Checks up to 250 times, 20 ms apart (about 5 s), because the download runs off the main
        // thread. On timeout it returns quietly, and the caller's state assertion then fails.
        repeat(250) {
            idle()
            if (a.getCurEngineState() != DRNInstanceState.LOADING) return
            Thread.sleep(20)
        }
    }

    /** The DRN page gets its bundle through the manager (config, download, MD5, decrypt, install). */
    @Test
    fun drnPageLoadsDownloadedBundle() {
        // Set before the activity starts so the downloaded bundle can be decrypted; without it the
        // chain ends in DecryptFailed.
        AesUtils.key = key
        val a = Robolectric.buildActivity(DRNActivity::class.java,
            Intent(app, DRNActivity::class.java).putExtra(DRNActivity.EXTRA_BUNDLE, "home")
                .putExtra(DRNActivity.EXTRA_ARGS, """{"from":"home"}""")).setup().get()
        waitLoaded(a)
        assertEquals(DRNInstanceState.READY, a.getCurEngineState())
        assertEquals(1, a.getContainerState())
        // Shows the served bytes were decrypted back to plain, with the IV prefix handled.
        assertEquals(plain, (a.getReactHost() as ReactHostImpl).source)
        assertEquals(ReactHostImpl.STATE_RESUMED, (a.getReactHost() as ReactHostImpl).hostState)
        assertEquals("home", a.instanceInfo.arguments!!.getString("from"))
        assertEquals(File(PkgHelper.getBundlesPath(app), "home@2.bundle"), PkgHelper.installedFile(app, "home"))
        // Only one entry in the bundles directory, so the download leaves no encrypted or partial
        // copy behind.
        assertEquals(listOf("home@2.bundle"), File(PkgHelper.getBundlesPath(app)).list()!!.toList())
        // the contract's defaults
        assertNull(a.createSurface(a, FrameLayout(a), "home", null as Bundle?, 0L))
        assertTrue(a.onPerformanceItem("FCP", 5L).isEmpty())
        assertFalse(a.getReloadState())
        assertEquals("READY", a.acquirePageInfo().getString("engine"))
    }

    /** A bundle the config doesn't name: the error state and view; a tap on it loads again. */
    @Test
    fun drnPageShowsErrorAndRetries() {
        // No EXTRA_BUNDLE here: the bundle name comes from the bundle query parameter of a drn
        // URI, and "gone" is not in the served config.
        val a = Robolectric.buildActivity(DRNActivity::class.java,
            Intent(Intent.ACTION_VIEW, android.net.Uri.parse("drn://router/page?bundle=gone"))).setup().get()
        waitLoaded(a)
        assertEquals(DRNInstanceState.ERROR, a.getCurEngineState())
        // The container reports -1 on error, against 1 when ready in the test above.
        assertEquals(-1, a.getContainerState())
        val error = a.findViewById<TextView>(R.id.drn_error_view)
        assertEquals(a.getString(R.string.drn_load_failed), error.text.toString())
        // The click restarts loading synchronously, so the state is LOADING before any looper work
        // runs.
        error.performClick()
        assertEquals(DRNInstanceState.LOADING, a.getCurEngineState())
        waitLoaded(a)
        // The config is unchanged and the bundle is still missing, so the retry ends in ERROR
        // again.
        assertEquals(DRNInstanceState.ERROR, a.getCurEngineState())
    }

    /** An MD5 mismatch and a decrypt failure end the chain with their states; nothing is installed. */
    @Test
    fun downloadChainFailures() = runBlocking {
        val client = HttpClientFactory.create(null)
        val url = server.url("/b/home").toString()
        // An md5 of "00" cannot equal a 32-digit digest, so the chain stops at the check before
        // any decrypt, and the message keeps the url.
        val md5Bad = PkgHelper.download(app, client, PkgInfo("home", "3", url, "00"))
        assertEquals(BundleDownloadState.MD5CheckFailed.toState(), md5Bad.state)
        assertEquals("MD5验证失败, url = $url", md5Bad.message)
        // The md5 is right this time, but AesUtils.key is still null because tearDown cleared it.
        val noKey = PkgHelper.download(app, client, PkgInfo("home", "3", url, md5(cipher)))
        assertEquals(BundleDownloadState.DecryptFailed.toState(), noKey.state)
        // A key other than the one the bytes were encrypted with still gives DecryptFailed.
        AesUtils.key = ByteArray(16)
        assertEquals(BundleDownloadState.DecryptFailed.toState(),
            PkgHelper.download(app, client, PkgInfo("home", "3", url, md5(cipher))).state)
        // /none answers 404, so the chain stops at download and the empty md5 is never used.
        val missing = PkgHelper.download(app, client, PkgInfo("x", "1", server.url("/none").toString(), ""))
        assertEquals(BundleDownloadState.DownloadFailed.toState(), missing.state)
        // None of the four failures leaves a file installed.
        assertEquals(0, File(PkgHelper.getBundlesPath(app)).list()!!.size)
    }

    /** DRN's net config and trace hook from the start. */
    @Test
    fun drnInitAndTrace() {
        // There is no setup here: the application's start has already configured DrnManager, and
        // the test reads that config as it stands.
        val net = DrnManager.getInstance().config.netConfig
        assertSame(app, DrnManager.getInstance().config.application)
        assertTrue(net.extraParams.params.isEmpty())
        assertTrue(net.commonParams.params.containsKey("city_id"))
        assertTrue(net.httpClient.cache() != null)
        val trace = DRNTrace.getInstance()
        assertTrue(trace is DrnTrace)
        // With nothing stored for drn_x, both calls hand back the defaults they were given: true
        // and 3.
        assertTrue(trace.getApolloStatus("drn_x", true))
        assertEquals(3, trace.getApolloExperimentIntValue("drn_x", "n", 3))
        // commit writes synchronously, and the next read picks up the stored JSON without a
        // refresh, so n gives 8 and the hit group is B.
        app.getSharedPreferences(Apollo.STORE, 0).edit()
            .putString("drn_x", """{"allow":true,"params":{"n":8,"group":"B"}}""").commit()
        assertEquals(8, trace.getApolloExperimentIntValue("drn_x", "n", 3))
        assertEquals("B", trace.hitGroup("drn_x"))
    }

    /** The countdown calls onFinish once, after its time; cancel stops it; no time calls it at once. */
    @Test
    fun countdown() {
        var done = 0
        val timer = object : DRNCountDownTimer(1000) { override fun onFinish() { done++ } }
        timer.start()
        // 999 ms is 1 ms short of the 1000 ms span, so onFinish must not run yet; the next 2 ms
        // carry the clock past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999))
        assertEquals(0, done)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2))
        assertEquals(1, done)
        // start returns the timer, so it can be cancelled at once. Two seconds later done is still
        // 1.
        timer.start().cancel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, done)
        // A zero span runs onFinish inside start, without any looper idling, so done is 2 straight
        // away.
        object : DRNCountDownTimer(0) { override fun onFinish() { done++ } }.start()
        assertEquals(2, done)
    }

    /** The web page's view from the pool, its JS bridge, its teardown. */
    @Test
    fun webPageBridgeAndTeardown() {
        // Registered so the subscribers record JsMessage, Mode and AgreementSignedEvent posts. It
        // is unregistered before the count is checked after teardown.
        EventBus.getDefault().register(this)
        val controller = Robolectric.buildActivity(WebPageActivity::class.java, Intent(app, WebPageActivity::class.java)
            .putExtra(WebPageActivity.EXTRA_URL, "https://h5.example/sign").putExtra(WebPageActivity.EXTRA_SCENE, "scene_sign_face_agreement")
            .putExtra(WebPageActivity.EXTRA_TOKEN, "t=1&va=1")).setup()
        val first = controller.get().webView as FusionWebView
        // While shown, the view sits on a MutableContextWrapper whose base is this activity.
        assertSame(controller.get(), (first.context as MutableContextWrapper).baseContext)
        idle() // the pool makes the next view
        val other = MutableContextWrapper(app)
        // A view from a fresh factory is built on the wrapper it is handed, not on the activity.
        val pooled = FusionWebViewFactory().createWebView(other).view as FusionWebView
        assertSame(other, (pooled.context as MutableContextWrapper).baseContext)
        // The bridge is read from the first view under JsBridge.NAME.
        val bridge = shadowOf(first).getJavascriptInterface(JsBridge.NAME) as JsBridge
        bridge.postMessage("signFaceAgreement", """{"agree":1}""")
        bridge.postMessage("other", "{}")
        idle()
        // Three events are recorded in all. The first is the agreement message as a JsMessage
        // carrying agree 1, and the second is a Mode that is on.
        assertEquals(3, events.size)
        assertEquals(1, (events[0] as JsMessage).data.getInt("agree"))
        assertTrue((events[1] as Mode).isOn)
        controller.pause().stop().destroy()
        EventBus.getDefault().unregister(this)
        assertEquals(3, events.size) // enabled (va=1): reset posts no Mode
        // After destroy, the first view has been destroyed, has loaded a javascript: URL, has no
        // parent, and its wrapper's base is back to the application, so it no longer holds the
        // activity.
        assertTrue(shadowOf(first).wasDestroyCalled())
        assertTrue(shadowOf(first).lastLoadedUrl.startsWith("javascript:"))
        assertNull(first.parent)
        assertSame(app, (first.context as MutableContextWrapper).baseContext)
    }

    /** The appeal scene answers the page through the bridge; unknown scenes do nothing. */
    @Test
    fun appealSceneAnswersPage() {
        val a = Robolectric.buildActivity(WebPageActivity::class.java, Intent(app, WebPageActivity::class.java)
            .putExtra(WebPageActivity.EXTRA_URL, "https://h5.example/appeal").putExtra(WebPageActivity.EXTRA_SCENE, "scene_appeal")
            .putExtra(WebPageActivity.EXTRA_LENGTH, 200)).setup().get()
        val bridge = shadowOf(a.webView).getJavascriptInterface(JsBridge.NAME) as JsBridge
        // getAppealInfo takes null data.
        bridge.postMessage("getAppealInfo", null)
        idle()
        val js = shadowOf(a.webView).lastEvaluatedJavascript
        // The answer is evaluated as onNativeMessage(json). Stripping the call leaves JSON whose
        // data holds the url and length taken from the intent extras.
        val msg = JSONObject(js.substringAfter("onNativeMessage(").removeSuffix(")"))
        assertEquals("https://h5.example/appeal", msg.getJSONObject("data").getString("url"))
        assertEquals(200, msg.getJSONObject("data").getInt("length"))
    }

    /** A shallow copy plus one key, which wins; null on failure. */
    @Test
    fun jsonCopy() {
        val src = JSONObject("""{"a":1,"b":{"c":2}}""")
        // Key a is replaced by 5 in the copy, while src keeps 1.
        val copy = JsonUtil.copyFrom(src, "a" to 5)!!
        assertEquals(5, copy.getInt("a"))
        assertEquals(1, src.getInt("a"))
        // Nested objects are shared, not cloned, which makes the copy shallow.
        assertSame(src.get("b"), copy.get("b"))
        // A null source gives a new object that holds only the added key.
        assertEquals("""{"x":true}""", JsonUtil.toJsonString(JsonUtil.copyFrom(null, "x" to true)))
        // org.json refuses NaN, and copyFrom answers that failure with null instead of throwing.
        assertNull(JsonUtil.copyFrom(src, "n" to Double.NaN))
        assertNull(JsonUtil.toJsonString(null))
    }

    /** The web-opt switch is read once; the toggle's value is kept for the next start. */
    @Test
    fun webOptSwitch() {
        // Starts false, and the value is fixed once first read.
        assertFalse(WebOptApollo.webOptOpen)
        app.getSharedPreferences(Apollo.STORE, 0).edit().putString("hhdriver_web_opt_control", """{"allow":true}""").commit()
        // After the refresh the toggle is on, yet webOptOpen keeps its first value; the new value
        // is only stored under web_opt_control / WEB_OPT_OPEN for the next start.
        ToggleService.getInstance().refresh()
        assertFalse(WebOptApollo.webOptOpen)
        assertTrue(KVStorageServiceProvider.getInstance().getStorage("web_opt_control").getBoolean("WEB_OPT_OPEN", false))
    }
}
