/*
 * Exercises the dialog service and custom dialog views on a Robolectric MainActivity. Dialogs go
 * through DialogServiceManager.showDialog, which picks a fragment by style; show then idles the
 * main looper so the fragment is added and its view exists before lookups. Button clicks come back
 * through the lambda as the button's type. Other tests inflate or build views directly to check
 * measuring, data binding and button styling. One test recreates the activity to see that shown
 * dialogs close.
 */
package com.didi.sdk.business.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceManager
import com.didi.sdk.business.core.home.component.widgets.sfcguide.SFCGuideDialog
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.view.customview.InterceptCustomView
import com.didi.sdk.business.view.customview.MaxHeightNestedScrollView
import com.didi.sdk.business.view.customview.model.CustomModelFactory
import com.didi.sdk.business.view.dialog.DialogInitHelper
import com.didi.sdk.business.view.dialog.hh.bottom_style.HalfHeightRounding
import com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFragment
import com.didi.sdk.business.view.dialog.hh.ext.highlightButton
import com.didi.sdk.business.view.dialog.popup.bottom_style.HHDialogFragment
import com.didi.sdk.tools.utils.ActivityUtils
import com.peltelin.driver.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BusinessViewTest {

    /**
     * Built and resumed afresh for each test, because JUnit creates a new test instance for every
     * test method.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The type is what the click callback reports. A scheme, when set, is a link opened on click.
     */
    private fun button(text: String, type: Int, scheme: String? = null) =
        DialogInfo.DialogButtonInfo.Builder().setText(text).setType(type).setScheme(scheme).build()

    /**
     * The !! fails the test if the service returns no dialog. Idling afterwards lets the fragment
     * transaction commit.
     */
    private fun show(info: DialogInfo, clicks: MutableList<Int>) =
        DialogServiceManager.getInstance().showDialog(activity, info) { which, _, _ -> clicks.add(which) }!!
            .also { shadowOf(Looper.getMainLooper()).idle() }

    /** The app's config and factories; a button click reaches the caller, its link the config's callback. */
    @Test
    fun dialogServiceShowsNoticeAndRoutesButtons() {
        // The service was configured at app start with the application and with DialogInitHelper
        // as its callback.
        val config = DialogServiceManager.getInstance().config!!
        assertSame(RuntimeEnvironment.getApplication(), config.app)
        assertSame(DialogInitHelper, config.callback)
        val clicks = ArrayList<Int>()
        val info = DialogInfo.Builder().setTitle("Route").setContent("Failed").setCancelable(false)
            .setButton(button("Help", 2, "https://help.example/x")).setButton(button("Retry", 1)).build()
        val dialog = show(info, clicks) as HHNoticeDialogFragment
        assertTrue(dialog.dialog!!.isShowing)
        val root = dialog.requireView()
        assertEquals("Route", root.findViewById<TextView>(R.id.hh_dialog_title).text.toString())
        // No custom view was given, so its container stays hidden.
        assertEquals(View.GONE, root.findViewById<View>(R.id.hh_dialog_custom).visibility)
        val buttons = root.findViewById<LinearLayout>(R.id.hh_dialog_buttons)
        assertEquals(Color.BLACK, (buttons.getChildAt(0) as TextView).currentTextColor)
        assertEquals(Color.WHITE, (buttons.getChildAt(1) as TextView).currentTextColor)
        // Clicking Help reports type 2 to the caller and opens its scheme in WebPageActivity.
        buttons.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(2), clicks)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebPageActivity::class.java.name, started.component!!.className)
        assertEquals("https://help.example/x", started.getStringExtra(WebPageActivity.EXTRA_URL))
        // Any of the three states passes, since dismissal may still be under way when the check
        // runs.
        assertTrue(dialog.isRemoving || dialog.dialog == null || !dialog.dialog!!.isShowing)
    }

    /** Rotation with the guide, a notice or a bottom dialog up: each comes back and, lacking its listener or info, closes. */
    @Test
    fun dialogsUpDuringRecreate() {
        // Written before the activity is built. The count of one below depends on no other dialog
        // appearing at start-up.
        RuntimeEnvironment.getApplication().getSharedPreferences("hh_home", 0).edit().putBoolean("sfc_guide_shown", true).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val shows = listOf<() -> Unit>(
            { SFCGuideDialog.show(object : SFCGuideDialog.OnOperateListener { override fun onClickIKnown() {} }) },
            { DialogServiceManager.getInstance().showDialog(controller.get(), DialogInfo.Builder().setContent("n").build()) { _, _, _ -> } },
            { DialogServiceManager.getInstance().showDialog(controller.get(),
                DialogInfo.Builder().setStyle(DialogServiceProvider.STYLE_BOTTOM).setContent("b").build()) { _, _, _ -> } })
        for (show in shows) {
            show()
            shadowOf(Looper.getMainLooper()).idle()
            // Exactly one dialog before the recreate. The check after the recreate leaves the next
            // round starting from zero.
            assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is DialogFragment })
            controller.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(controller.get().supportFragmentManager.fragments.none { it is DialogFragment })
        }
    }

    /** The bottom factory's popup caps its text at half the screen, rounded. */
    @Test
    fun bottomPopupUsesHalfScreenCap() {
        val info = DialogInfo.Builder().setStyle(DialogServiceProvider.STYLE_BOTTOM).setContent("x").build()
        val dialog = show(info, ArrayList())
        assertTrue(dialog is HHDialogFragment)
        val half = HalfHeightRounding()
        // Half the screen height, rounded up: a 1001 px screen gives (1001 + 1) / 2 = 501.
        assertEquals((ActivityUtils.screenInfo.height + 1) / 2, half)
        val scroll = dialog.requireView().findViewById<MaxHeightNestedScrollView>(R.id.hh_dialog_scroll)
        // The child is three times the cap and the spec allows four times, so a measured height
        // equal to the cap shows the view clamps to its own limit rather than to the spec.
        val tall = View(activity).apply { minimumHeight = half * 3 }
        (scroll.getChildAt(0) as ViewGroup).addView(tall)
        scroll.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(half * 4, View.MeasureSpec.AT_MOST))
        assertEquals(half, scroll.measuredHeight)
    }

    /** The cap comes from the maxHeight attribute; 0 lifts it; shorter content keeps its height. */
    @Test
    fun maxHeightScrollViewCapsOnlyWhenSet() {
        val root = LayoutInflater.from(activity).inflate(R.layout.hh_notice_dialog, null)
        val scroll = root.findViewById<MaxHeightNestedScrollView>(R.id.hh_dialog_scroll)
        // The cap is the dimension pixel size. A child of twice the cap, measured under a spec of
        // three times, must come out exactly at the cap.
        val cap = activity.resources.getDimensionPixelSize(R.dimen.hh_dialog_content_max_height)
        val child = scroll.getChildAt(0) as ViewGroup
        child.addView(View(activity).apply { minimumHeight = cap * 2 })
        val measure = { scroll.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(cap * 3, View.MeasureSpec.AT_MOST)); scroll.measuredHeight }
        assertEquals(cap, measure())
        scroll.setMaxHeight(0)
        // With no cap, the height grows to at least the child's height.
        assertTrue(measure() >= cap * 2)
        child.removeViewAt(child.childCount - 1)
        scroll.setMaxHeight(cap)
        // Once the tall child is removed, the content is shorter than the cap and keeps its own
        // smaller height.
        assertTrue(measure() < cap)
    }

    /** A known model adds its view, whose button reaches the listener; null, bad or unknown data adds nothing. */
    @Test
    fun interceptCustomViewBuildsEndOffView() {
        val view = InterceptCustomView(activity)
        val list = view.findViewById<LinearLayout>(R.id.mLl_custom)
        var clicks = 0
        view.setOnInterceptCustomActionListener(object : InterceptCustomView.OnInterceptCustomActionListener {
            override fun onButtonClick() { clicks++ }
        })
        view.setData(null)
        // Type 99 is not a known model, so nothing is added.
        view.setData(DialogInfo.CustomView(99, "{}"))
        view.setData(DialogInfo.CustomView(CustomModelFactory.TYPE_INTERCEPT_END_OFF, "not json"))
        assertEquals(0, list.childCount)
        // Data may be given as a map instead of a JSON string.
        view.setData(DialogInfo.CustomView(CustomModelFactory.TYPE_INTERCEPT_END_OFF,
            mapOf("title" to "Stop taking orders?", "buttonText" to "End")))
        assertEquals(1, list.childCount)
        val child = list.getChildAt(0)
        assertEquals("Stop taking orders?", child.findViewById<TextView>(R.id.hh_intercept_title).text.toString())
        // No content was given, so the content line is hidden.
        assertEquals(View.GONE, child.findViewById<View>(R.id.hh_intercept_content).visibility)
        child.findViewById<View>(R.id.hh_intercept_button).performClick()
        assertEquals(1, clicks)
    }

    /** The highlight style is a rounded copy of the shape, with white text. */
    @Test
    fun highlightButtonRoundsItsShape() {
        val text = TextView(activity)
        text.highlightButton()
        val bg = text.background as GradientDrawable
        // A corner radius of 3 dp in pixels: at density 2 that is 6 px.
        assertEquals(3 * activity.resources.displayMetrics.density, bg.cornerRadius, 0.01f)
        assertEquals(Color.WHITE, text.currentTextColor)
        // An unsupported style, here 7, makes showDialog return null.
        assertNull(DialogServiceManager.getInstance().showDialog(activity,
            DialogInfo.Builder().setStyle(7).build(), null))
    }
}
