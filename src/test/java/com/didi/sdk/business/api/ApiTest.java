package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.didi.commoninterfacelib.ServiceLocator;
import com.didi.sdk.business.api.appinfo.AppInfo;
import com.didi.sdk.business.api.appinfo.AppInfoManager;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.peltelin.driver.app.providerdelegate.DriverAppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The facades of issue 3 as DriverApplication joins them at start. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private void setToggle(String name, String json) {
        app.getSharedPreferences(Apollo.STORE, Context.MODE_PRIVATE).edit().putString(name, json).commit();
    }

    /** 0.2: the SPI lookup finds the registered provider once and caches it; none gives null. */
    @Test
    public void serviceLocatorFindsRegisteredProvider() {
        AppInfo first = ServiceLocator.getInstance().getService(AppInfo.class);
        assertTrue(first instanceof DriverAppInfo);
        assertSame(first, ServiceLocator.getInstance().getService(AppInfo.class));
        assertNull(ServiceLocator.getInstance().getService(Runnable.class));
        assertFalse(ServiceLocator.getInstance().getServices(Runnable.class).hasNext());
    }

    /** 0.15: AppInfoManager answers through the AppInfo registered in META-INF/services. */
    @Test
    public void appInfoManagerDelegatesToRegisteredAppInfo() {
        assertEquals("com.peltelin.driver", AppInfoManager.getInstance().getAppId());
        assertEquals(AppInfoManager.getInstance().getAppId(), AppInfoProvider.getInstance().getAppId());
        BusinessApi.getInstance().setOrderId("oid-1");
        assertEquals("oid-1", AppInfoManager.getInstance().getOrderId());
        assertSame(app, AppInfoManager.getInstance().getAppContext());
    }

    /** 5.17: toggles start off; a login makes the init's listener refresh them, and watchers hear the change. */
    @Test
    public void toggleInitRefreshesOnLogin() {
        assertFalse(ToggleService.getInstance().getToggle("kf_test_toggle").allow());
        List<IToggle> heard = new ArrayList<>();
        ToggleService.getInstance().addListener("kf_test_toggle", heard::add);
        assertEquals(1, heard.size());
        assertFalse(heard.get(0).isAllow());

        setToggle("kf_test_toggle", "{\"allow\":true,\"params\":{\"count\":\"7\",\"text\":\"x\"}}");
        app.getSharedPreferences(UserInfoStore.FILE, Context.MODE_PRIVATE).edit().putString("token", "t1").commit();

        assertEquals(2, heard.size());
        IToggle t = heard.get(1);
        assertTrue(t.allow());
        assertEquals(7, t.getExperiment().getInt("count", 0));
        assertEquals(Integer.valueOf(7), t.ninetyonecekxa().ninetyonebdylfeoeb("count", 0));
        assertEquals("x", t.getConfig().getString("text", ""));
        assertEquals(5, t.getExperiment().getInt("missing", 5));
        assertTrue(ToggleService.getInstance().getToggle("kf_test_toggle").isAllowed());
    }
}
