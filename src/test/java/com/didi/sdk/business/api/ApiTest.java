/*
 * Checks that the service facades are joined up, using the state the application's start leaves
 * behind. It covers the service locator and app info, toggles and their refresh on login, the log
 * writer, the common params on tracked events, the upgrade host, toast styles and the exit check
 * on the last activity. Toggles are set by writing JSON into the toggle store's shared
 * preferences. logText polls the log file because lines reach it from a writer thread.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.view.Gravity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import com.didi.commoninterfacelib.ServiceLocator;
import com.didi.sdk.business.api.appinfo.AppInfo;
import com.didi.sdk.business.api.appinfo.AppInfoManager;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didi.sdk.business.api.model.toast.ToastStyle;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.peltelin.driver.app.providerdelegate.DriverAppInfo;
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The facades as DriverApplication joins them at start. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * commit writes synchronously so the next read sees the value; this helper does not refresh
     * toggles.
     */
    private void setToggle(String name, String json) {
        app.getSharedPreferences(Apollo.STORE, Context.MODE_PRIVATE).edit().putString(name, json).commit();
    }

    /** The SPI lookup finds the registered provider once and caches it; none gives null. */
    @Test
    public void serviceLocatorFindsRegisteredProvider() {
        AppInfo first = ServiceLocator.getInstance().getService(AppInfo.class);
        assertTrue(first instanceof DriverAppInfo);
        // The second lookup returns the same instance, so the provider is found once and cached.
        assertSame(first, ServiceLocator.getInstance().getService(AppInfo.class));
        // With no provider for a type, the single lookup gives null and the iterator is empty;
        // neither throws.
        assertNull(ServiceLocator.getInstance().getService(Runnable.class));
        assertFalse(ServiceLocator.getInstance().getServices(Runnable.class).hasNext());
    }

    /** AppInfoManager answers through the AppInfo registered in META-INF/services. */
    @Test
    public void appInfoManagerDelegatesToRegisteredAppInfo() {
        assertEquals("com.peltelin.driver", AppInfoManager.getInstance().getAppId());
        assertEquals(AppInfoManager.getInstance().getAppId(), AppInfoProvider.getInstance().getAppId());
        // An order id set on BusinessApi is read back through AppInfoManager, so both see the same
        // value.
        BusinessApi.getInstance().setOrderId("oid-1");
        assertEquals("oid-1", AppInfoManager.getInstance().getOrderId());
        assertSame(app, AppInfoManager.getInstance().getAppContext());
    }

    /** Toggles start off; a login makes the init's listener refresh them, and watchers hear the change. */
    @Test
    public void toggleInitRefreshesOnLogin() {
        assertFalse(ToggleService.getInstance().getToggle("kf_test_toggle").allow());
        List<IToggle> heard = new ArrayList<>();
        // Adding a listener calls it at once with the current toggle, which is why there is one
        // entry before any change.
        ToggleService.getInstance().addListener("kf_test_toggle", heard::add);
        assertEquals(1, heard.size());
        assertFalse(heard.get(0).isAllow());

        setToggle("kf_test_toggle", "{\"allow\":true,\"params\":{\"count\":\"7\",\"text\":\"x\"}}");
        // Writing a token to the user info store acts as the login. The listener set up at start
        // refreshes the toggles, so the second entry arrives without an explicit refresh.
        app.getSharedPreferences(UserInfoStore.FILE, Context.MODE_PRIVATE).edit().putString("token", "t1").commit();

        assertEquals(2, heard.size());
        IToggle t = heard.get(1);
        assertTrue(t.allow());
        // count is stored as the string "7" but reads as the int 7.
        assertEquals(7, t.getExperiment().getInt("count", 0));
        assertEquals(Integer.valueOf(7), t.ninetyonecekxa().ninetyonebdylfeoeb("count", 0));
        assertEquals("x", t.getConfig().getString("text", ""));
        // A missing key gives the default passed in.
        assertEquals(5, t.getExperiment().getInt("missing", 5));
        assertTrue(ToggleService.getInstance().getToggle("kf_test_toggle").isAllowed());
    }

    /** Waits for the log writer thread, then gives the log file's text. */
    private static String logText(String expected) throws Exception {
        // Checks up to 200 times, 10 ms apart (about 2 s). If the expected text never appears it
        // still returns the last text read, and the caller's assertion fails.
        File f = Logger2.getInstance().getLogFile();
        assertNotNull(f);
        String text = "";
        for (int i = 0; i < 200; i++) {
            text = f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
            if (text.contains(expected)) break;
            Thread.sleep(10);
        }
        return text;
    }

    /** The start sets Logger2 up with the built config: lines reach the app's log file. */
    @Test
    public void logInitWritesToLogFile() throws Exception {
        File f = Logger2.getInstance().getLogFile();
        assertEquals(new File(app.getFilesDir(), "logs/com.peltelin.driver.log"), f);
        Logger2.getInstance().info("ProcessKillDetectTask", "probe line");
        // Lines are written as level letter, slash, tag, colon, then the message.
        assertTrue(logText("probe line").contains("I/ProcessKillDetectTask: probe line"));
    }

    /** Events carry the config's fixed app id and the common source_type 2. */
    @Test
    public void omegaInitAddsCommonParams() {
        OmegaTracker.getInstance().trackEvent("api_probe", Collections.singletonMap("k", 1));
        List<Event> events = Omega.getRecordedEvents();
        // The last recorded event is the one just tracked.
        Event e = events.get(events.size() - 1);
        assertEquals("api_probe", e.getEventId());
        // source_type and app_id are added to every event; app_id is a fixed value from the
        // config, not the package name.
        assertEquals(2, e.getAllAttrs().get("source_type"));
        assertEquals("com.fleetvendor.driver.fictitious", e.getAllAttrs().get("app_id"));
        assertEquals(1, e.getAllAttrs().get("k"));
    }

    /** With no SDK config registered the upgrade check points at the app's own host. */
    @Test
    public void upgradeInitUsesApiHost() {
        assertEquals(UpgradeInitHelper.API_HOST, UpgradeManager.getInstance().getConfig().getHost());
    }

    /** The toast service runs with the config made at start (KF style, bottom); HH centres. */
    @Test
    public void toastUsesStartConfig() {
        assertEquals(ToastStyle.KF, ToastHelper.getInstance().getToastStyle());
        ToastHelper.getInstance().showToast("hello");
        // An empty text shows no toast, so exactly one toast has been shown.
        ToastHelper.getInstance().showToast("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        // Initialising again with the HH style makes the next toast centred.
        ToastHelper.getInstance().init(new com.didi.sdk.business.api.model.toast.ToastConfig.Builder()
                .app(RuntimeEnvironment.getApplication()).toastStyle(ToastStyle.HH).build());
        ToastHelper.getInstance().showToast("centre");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
    }

    /** The last activity going away kills nothing while the toggle is off or min_time has not passed. */
    @Test
    public void exitOnLastActivityStaysBehindToggle() throws Exception {
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        // Destroying the only activity runs the exit check; with the toggle off it logs "toggle
        // disallow" and kills nothing.
        c.pause().stop().destroy();
        assertTrue(logText("toggle disallow").contains("toggle disallow"));

        // The toggle is now on with min_time 600000. The check cancels and logs the minTime
        // reason, and the process is not killed.
        setToggle("kfdriver_auto_kill_process", "{\"allow\":true,\"params\":{\"min_time\":600000}}");
        Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy();
        assertTrue(logText("limit of minTime").contains("ProcessKillDetectTask: cancel for limit of minTime"));
        assertNull(AppHelper.getInstance().getTopActivity());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }
}
