/*
 * Exercises shared helpers against the Robolectric application: resource and colour lookups,
 * ViewModel lookup through a store owner, alpha arithmetic, the double-tap guard, file I/O, screen
 * and time helpers, accessibility switches, pinyin conversion and brace highlighting. The tests
 * share no state except the double-tap guard's static timestamp, which its test resets by
 * reflection before measuring.
 */
package com.didi.sdk.tools.utils

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import org.robolectric.RuntimeEnvironment
import com.didi.sdk.foundation.tools.ExtFunctionUtil
import com.didi.sdk.tools.utils.accessibility.AccessibilityHelper
import com.didi.sdk.tools.utils.ktx.toPinYin
import com.peltelin.driver.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ToolsUtilsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    class CountViewModel : ViewModel() { var count = 0 }

    @Test
    fun resourceAndViewModelHelpersReadTheAppContext() {
        // ExtFunctionUtil's members are extension functions, so they can only be called inside
        // this receiver scope.
        with(ExtFunctionUtil()) {
            assertEquals("Driver", R.string.app_name.getAsString())
            // Resource id 0 names no string, and the helper answers with an empty string instead
            // of throwing.
            assertEquals("", 0.getAsString())
            assertEquals(Color.RED, "#FF0000".parseAsColor())
            // A string that cannot be parsed falls back to the supplied default colour.
            assertEquals(Color.BLUE, "not a colour".parseAsColor(Color.BLUE))
            // Both lookups go through this one store, so the second call finds the instance the
            // first call created and ran its block on; the count goes from 1 to 2.
            val owner = object : ViewModelStoreOwner { private val store = ViewModelStore(); override fun getViewModelStore() = store }
            owner.getSelfViewModel<CountViewModel> { count++ }
            assertEquals(2, getViewModel<CountViewModel>(owner) { count++ }.count)
        }
    }

    @Test
    fun colourAlphaIsReplacedAndClamped() {
        // Alpha 0.5 gives 0.5 × 255 = 127.5, stored as 0x7F, so the fraction is truncated; a
        // factor of 2 is clamped to 0xFF.
        assertEquals(0x7F112233, ColorUtil.getColorWithAlpha(0xFF112233.toInt(), 0.5f))
        assertEquals(0xFF112233.toInt(), ColorUtil.getColorWithAlpha(0x00112233, 2f))
        // The integer variant puts 0x10 straight into the alpha byte and keeps the RGB bytes.
        assertEquals(0x10112233, ColorUtil.getColorWithAlphaInt(0xFF112233.toInt(), 0x10))
    }

    @Test
    fun doubleClickGuardMeasuresFromTheLastAcceptedClick() {
        DoubleClickUtil::class.java.getDeclaredField("sLastClickTime").apply { isAccessible = true }.setLong(null, 0) // other tests tapped
        // With the timestamp at 0, the first tap is far outside any window, so it is accepted and
        // recorded.
        assertFalse(DoubleClickUtil.isFastDoubleClick(60_000))
        Thread.sleep(5)
        assertTrue(DoubleClickUtil.isFastDoubleClick(60_000))
        // The rejected tap above did not move the timestamp: at least 5 ms have passed since the
        // accepted tap, which is outside a 1 ms window.
        assertFalse(DoubleClickUtil.isFastDoubleClick(1))
    }

    @Test
    fun ioHelpersSaveReadAndDeleteFiles() {
        val dir = File(context.cacheDir, "io").apply { mkdirs() }
        val file = File(dir, "a.txt")
        assertTrue(IOUtil.File.save("hello".toByteArray(), file.path))
        // A null payload is refused and leaves the file written above untouched, as the read below
        // shows.
        assertFalse(IOUtil.File.save(null as ByteArray?, file.path))
        assertEquals("hello", IOUtil.readAsString(file.path))
        assertNull(IOUtil.readAsString(File(dir, "missing").path))
        assertEquals(file.path, IOUtil.getFilePath(context, Uri.fromFile(file)))
        // A predicate that calls every file expired empties the directory but keeps the directory
        // itself.
        IOUtil.File.deleteExpired(dir) { true }
        assertFalse(file.exists())
        assertTrue(dir.exists())
    }

    @Test
    fun screenMetricsComeFromTheDisplay() {
        assertEquals(context.resources.displayMetrics.widthPixels, ScreenUtil.getWindowWidth(context))
        assertTrue(ScreenUtil.getStatusBarHeight() >= 0)
    }

    @Test
    fun timeHelpersFormatAndCompare() {
        // 3,725,000 ms is 1 h 2 min 5 s; only minutes and seconds are printed, so whole hours drop
        // out.
        assertEquals("02:05", TimeUtil.getFormattedCountdown(3_725_000))
        assertEquals("", TimeUtil.formatTime(0, ""))
        assertEquals(TimeZone.getDefault().toString(), TimeUtil.getCurrentTimeZone())
        // The time is set to 01:00 in GMT+8, so one hour later is still the same day there, while
        // two hours earlier crosses back over midnight into the previous day.
        val day = Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).apply { set(2024, 0, 1, 1, 0) }.timeInMillis
        assertTrue(TimeUtil.isSameDay(day, day + 3_600_000))
        assertFalse(TimeUtil.isSameDay(day, day - 7_200_000))
    }

    @Test
    fun accessibilityIsTurnedOffForListedViews() {
        val view = View(context)
        AccessibilityHelper.configAccessibility(AccessibilityHelper.AccessibilityConfig.build { disabledViews = listOf(view) })
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, view.importantForAccessibility)
        assertTrue(view.accessibilityDelegate is com.didi.sdk.tools.utils.accessibility.AccessibilityDelegateWrapper)
    }

    @Test
    fun pinyinIsLowerCaseWithoutTones() {
        assertEquals("beijing!", "北京!".toPinYin(true))
        // Passing false converts only the first character.
        assertEquals("bei", "北京".toPinYin(false))
        // The vowel with an umlaut is written as v.
        assertEquals("lv", "绿".toPinYin(true))
        // Blank input gives null, not an empty string.
        assertNull("  ".toPinYin(true))
    }

    @Test
    fun highlightDropsBracesAndColoursTheirText() {
        val text = StringUtils.highlight("a{bc}d", Color.RED)
        assertEquals("abcd", text.toString())
        val spans = (text as android.text.Spanned).getSpans(0, 4, android.text.style.ForegroundColorSpan::class.java)
        // The span covers offsets 1 to 3, which is the text that sat inside the braces once they
        // are removed.
        assertArrayEquals(intArrayOf(1, 3), intArrayOf(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])))
    }
}
