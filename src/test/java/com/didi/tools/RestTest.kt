/*
 * Checks app-wide services after the Robolectric application has started: the launch data and the
 * report built from it, the grey-page switch, error and JVMTI reporting, feedback helpers, the
 * tracker environment, the remote log switch and decryption, and a few small utilities. Reports
 * are observed through the events Omega records. Because those events pile up across calls, each
 * check reads the newest matching event rather than assuming an empty record.
 */
package com.didi.tools

import android.app.Activity
import android.content.Context
import android.view.View
import com.didi.nav.driving.glidewrapper.ninetyonecekxa.CenterCropTransformation
import com.didi.nav.driving.glidewrapper.ninetyonecekxa.RoundRectTransformation
import com.didi.safety.onesdk.util.LocaleUtils
import com.didi.safety.onesdk.util.RecordFiles
import com.didi.sdk.immersive.ImmersiveManager
import com.didi.sdk.tools.widgets.graystyle.flags.GreyStyleFlagStore
import com.didi.tools.jvmti.report.CoreReporter
import com.didi.tools.performance.LaunchConstants
import com.didi.tools.performance.LaunchReporter
import com.didi.tools.performance.hook.utils.ReportUtils
import com.didi.tools.performance.launch.LaunchData
import com.didichuxing.afanty.feedback.util.FeedbackDirs
import com.didichuxing.afanty.feedback.util.JsonUtil
import com.didichuxing.afanty.feedback.util.MiscUtil
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import com.didichuxing.tracklib.IEnvContext
import com.didichuxing.tracklib.ITrackerContext
import com.didichuxing.tracklib.SecurityTracker
import com.didichuxing.tracklib.common.TrackerEnv
import com.didichuxing.tracklib.ninetyonecekxa.ApolloConfigReader
import com.didichuxing.tracklib.ninetyonecekxa.CipherUtils
import com.peltelin.driver.MainActivity
import org.junit.Assert.assertArrayEquals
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
import java.io.File
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class RestTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Recorded events accumulate, so callers filter by id and usually take the last match.
     */
    private fun events(name: String) = Omega.getRecordedEvents().filter { it.eventId == name }

    /** The start runs safe mode (launch mode into LaunchData), feedback dirs and the tracker. */
    @Test
    fun startRunsSafeModeFeedbackAndTracker() {
        // These values already exist before the test body runs, so the application's start alone
        // must have filled them.
        assertEquals(LaunchConstants.LAUNCH_MODE_SELF, LaunchData.data[LaunchConstants.LAUNCH_MODE])
        assertEquals(File(context.cacheDir, "feedback"), FeedbackDirs.getDir())
        assertSame(context, SecurityTracker.getInstance().context)
        // The two stage costs are summed, 3 + 4 = 7, and the total is reported as a Long.
        LaunchReporter.addStageCost("a", 3)
        LaunchReporter.addStageCost("b", 4)
        LaunchReporter.reportLaunch(hashMapOf<String, Any>("x" to 1))
        val attrs = events(LaunchConstants.TECH_DAGGER_LAUNCH).last().allAttrs
        assertEquals(7L, attrs[LaunchConstants.STAGES_TOTAL_DURATION])
        assertEquals(LaunchConstants.LAUNCH_MODE_SELF, attrs[LaunchConstants.LAUNCH_MODE])
    }

    /** The toggle's answer is stored; with the flag on, the listed page is greyed and others are not. */
    @Test
    fun greyStyleGreysListedPagesWhileTheFlagIsOn() {
        // A fresh store reads false because no flag has yet been saved in this test's preferences.
        val store = GreyStyleFlagStore()
        assertFalse(store.getGreyFlag())
        store.saveGreyFlag(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val other = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Greying shows as a hardware layer on the decor view of the listed page only; the plain
        // Activity keeps no layer.
        assertEquals(View.LAYER_TYPE_HARDWARE, main.window.decorView.layerType)
        assertEquals(View.LAYER_TYPE_NONE, other.window.decorView.layerType)
    }

    /** Hook errors are reported once with the device model; JVMTI payloads go out as tech_jvmti_apm. */
    @Test
    fun hookAndJvmtiReportsReachOmega() {
        ReportUtils.reportInitError()
        // The second call adds no event, so the init error is reported only once.
        ReportUtils.reportInitError()
        assertEquals(1, events("tech_hook_io_thread_init_error").size)
        assertEquals(android.os.Build.MODEL, events("tech_hook_io_thread_init_error")[0].allAttrs["model"])
        // The map's entries are passed through as the event's attributes.
        CoreReporter.report(mapOf(CoreReporter.JVMTI_STATE to CoreReporter.ENABLE))
        assertEquals(CoreReporter.ENABLE, events("tech_jvmti_apm").last().allAttrs[CoreReporter.JVMTI_STATE])
    }

    /** Feedback JSON, sizes and the trusted-URL check. */
    @Test
    fun feedbackHelpers() {
        // Only the "a" entry appears in the expected JSON, and a null map gives an empty string.
        assertEquals("{\"a\":1}", JsonUtil.toJsonString(mapOf<String, Any>("a" to 1, "b" to true)))
        assertEquals("", JsonUtil.toJsonString(null))
        // 1536 bytes is 1.5 × 1024, printed with two decimals and a KB suffix.
        assertEquals("1.50KB", MiscUtil.formatSize(1536))
        // A subdomain with a scheme passes, and so does the bare host; a host that merely ends
        // with the domain after a hyphen does not.
        assertTrue(MiscUtil.isTrustedUrl("https://m.techcorp.example/page"))
        assertTrue(MiscUtil.isTrustedUrl("techcorp.example"))
        assertFalse(MiscUtil.isTrustedUrl("https://evil-techcorp.example"))
    }

    /** Tracker env, remote switches and crypto. */
    @Test
    fun trackerEnvSwitchesAndCrypto() {
        // Before any context is applied, the URL is the gateway constant.
        assertEquals(TrackerEnv.kopGatewayUrl, TrackerEnv.getKopUrl())
        TrackerEnv.applyTrackerContext(object : ITrackerContext {
            override fun getAppKey() = "k"
            override fun getAppSecret(): String? = null
        })
        // An empty URL from the env context does not replace the gateway, while its headers are
        // taken as given.
        TrackerEnv.applyEnvContext(object : IEnvContext {
            override fun getUrlKop() = ""
            override fun getKopHeaders() = mapOf("h" to "v")
        })
        assertEquals("k", TrackerEnv.getAppKey())
        assertEquals(TrackerEnv.kopGatewayUrl, TrackerEnv.getKopUrl())
        assertEquals(mapOf("h" to "v"), TrackerEnv.getKopHeaders())

        // The switch is read from the Apollo preferences on each call, so writing the entry with
        // commit turns it on without any refresh.
        assertFalse(ApolloConfigReader.isLogEnabled())
        context.getSharedPreferences(Apollo.STORE, Context.MODE_PRIVATE).edit()
            .putString("tracks_config_limit_map", """{"allow":true,"params":{"enable_log":1}}""").commit()
        assertTrue(ApolloConfigReader.isLogEnabled())

        // The digest comes back as lower-case hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CipherUtils.md5("abc"))
        // The same hex string serves as both key and IV; it has to describe the raw bytes used to
        // encrypt below, or the round trip would not give back "hello".
        val key = "000102030405060708090a0b0c0d0e0f"
        // CFB without padding keeps the ciphertext as long as the five-byte plaintext.
        val cipher = Cipher.getInstance("AES/CFB/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(ByteArray(16) { it.toByte() }, "AES"), IvParameterSpec(ByteArray(16) { it.toByte() }))
        val secret = cipher.doFinal("hello".toByteArray())
        assertArrayEquals("hello".toByteArray(), CipherUtils.aesDecrypt(secret, key, key))
        // A key that is not valid hex makes the helper return null rather than throw.
        assertNull(CipherUtils.aesDecrypt(secret, "zz", key))
    }

    /** Safety-SDK locale and record files, Glide transformations, the immersive listener slot. */
    @Test
    fun smallHelpers() {
        assertEquals(Locale("zh", "CN"), LocaleUtils.parseLocale("zh-CN"))
        // Three parts do not match the language-country form, so the default locale comes back.
        assertEquals(Locale.getDefault(), LocaleUtils.parseLocale("a-b-c"))
        // The video file's name is the base name plus .mp4.
        assertEquals("r.mp4", RecordFiles(File("r"), ByteArray(0)).videoFile.name)
        assertEquals(listOf(0, 1), listOf(CenterCropTransformation().type, RoundRectTransformation(4).type))
        val listener = ImmersiveManager.ActivityListener { }
        // The manager is a singleton with one listener slot, so setting it replaces any earlier
        // listener.
        ImmersiveManager.getInstance().listener = listener
        assertSame(listener, ImmersiveManager.getInstance().listener)
    }
}
