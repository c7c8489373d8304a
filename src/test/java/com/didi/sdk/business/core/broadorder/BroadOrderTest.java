/*
 * Tests for the broad-order flow, against a MockWebServer started with startForApp. Launching an
 * order starts a striver that posts /dStriveOrder and then polls /dGetStriveStatus. Each poll is
 * scheduled 3 s ahead on the main looper's clock. Depending on the reply, the striver serves the
 * order, cancels it or leaves it pending. setUp registers a listener that records start, cancel
 * and finish into events, and switches broad orders on. tearDown stops the striver and clears the
 * store, the serving info and every toggle, and it queues one empty reply so a request still
 * waiting for an answer is released before the server stops. Replies must be enqueued before the
 * request that takes them, because the queue hands them out in order.
 */
package com.didi.sdk.business.core.broadorder;

import static com.didi.sdk.business.TestServers.startForApp;
import static com.didi.sdk.business.TestServers.stopForApp;
import static com.didi.sdk.business.TestServers.takeAppRequest;
import static com.didi.sdk.business.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.AppStateServiceProvider;
import com.didi.sdk.business.api.OrderStateProvider;
import com.didi.sdk.business.api.ToggleService;
import com.didi.sdk.business.api.serving.ServingManager;
import com.didi.sdk.business.api.serving.constants.ServingInfo;
import com.didi.sdk.business.api.serving.constants.ServingOrder;
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager;
import com.didi.sdk.business.core.broadorder.api.BroadOrderService;
import com.didi.sdk.business.core.broadorder.api.BroadOrderSetting;
import com.didi.sdk.business.core.broadorder.api.DriverOrderFilterManager;
import com.didi.sdk.business.core.broadorder.api.data.FilterCriteriaBuilder;
import com.didi.sdk.business.core.broadorder.api.data.FilterOptions;
import com.didi.sdk.business.core.broadorder.api.data.SerialOrderKeys;
import com.didi.sdk.business.core.broadorder.api.data.SwitchState;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.ninetyonelknobin.BroadCacheApollo;
import com.didi.sdk.business.core.broadorder.view.apollo.BroadOrderResultApollo;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;
import com.didichuxing.apollo.sdk.Apollo;

import java.math.BigInteger;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BroadOrderTest {
    private final MockWebServer server = new MockWebServer();
    private final List<String> events = new ArrayList<>();
    private final BroadOrderManager manager = BroadOrderManager.getInstance();
    private final BroadOrderStore store = BroadOrderStore.getInstance();

    @Before
    public void setUp() throws Exception {
        startForApp(server);
        manager.addOrderListener(new BroadOrderService.BroadOrderListener() {
            @Override public void onOrderStart() { events.add("start"); }
            @Override public void onOrderCancel() { events.add("cancel"); }
            @Override public void onOrderFinish() { events.add("finish"); }
        });
        // Switched on, because with a default setting launch returns false (see
        // managerDelegatesToTheRegisteredService).
        manager.setOrderInfo(new BroadOrderSetting().setSwitchState(SwitchState.SWITCH_ON));
    }

    @After
    public void tearDown() throws Exception {
        // Stopped first so no pending poll sends a request while the state is being cleared.
        store.getStriver().stop();
        store.restore(null);
        ServingManager.getInstance().getServingSession().setServingInfo(null);
        // Clearing the toggle store and then refreshing returns every toggle to its default for
        // the next test.
        RuntimeEnvironment.getApplication().getSharedPreferences(Apollo.STORE, 0).edit().clear().commit();
        ToggleService.getInstance().refresh();
        server.enqueue(new MockResponse()); // frees a request still waiting for its reply
        stopForApp(server);
    }

    private void reply(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    private boolean launch(String oid) {
        // The activity is only created, not set up; that is enough to host the launch.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).get();
        // The order goes in as JSON; order_level 3 is the weight checked in
        // managerDelegatesToTheRegisteredService.
        Intent intent = new Intent().putExtra(SerialOrderKeys.PARAM_SERIAL_BROAD_ORDER, "{\"oid\":\"" + oid + "\",\"order_level\":3}");
        return manager.launchWithIntent(activity, intent);
    }

    /** The strive reply WAIT polls the status 3 s later; SUCCESS serves the order. */
    @Test
    public void striveWaitsThenSucceeds() throws Exception {
        // The strive gets the status 4 reply and the status poll gets the status 1 reply, in queue
        // order.
        reply("{\"errno\":0,\"oid\":\"\",\"strive_status\":4}");
        reply("{\"errno\":0,\"strive_status\":1}");
        // Order mode 1 is sent as strive_mode=1 in the form body.
        manager.setOrderMode(1);
        assertTrue(launch("77"));
        assertEquals(List.of("start"), events);
        assertEquals(OrderStateProvider.OrderState.STRIVING, manager.getOrderState());
        // takeAppRequest skips the start's config request, so this is the strive post.
        RecordedRequest strive = takeAppRequest(server);
        assertEquals("/dStriveOrder", strive.getPath());
        assertEquals("oid=77&strive_mode=1", strive.getBody().readUtf8());
        // retryCount rises when a reply schedules a poll. Waiting for the rise ensures the 3 s
        // delay is already posted before the clock is moved.
        int polls = store.getStriver().retryCount;
        waitFor(() -> store.getStriver().retryCount == polls + 1);
        // At 2900 ms the 3 s delay has not run out, so only the strive request has arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(1, server.getRequestCount());
        // The last 100 ms bring the clock to 3 s, and the status poll goes out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("/dGetStriveStatus", takeAppRequest(server).getPath());
        waitFor(() -> events.contains("finish"));
        ServingOrder serving = ServingManager.getInstance().getServingSession().getServingInfo();
        assertEquals("77", serving.getOrderId());
        assertTrue(serving.isServing());
        assertFalse(manager.isBroadOrderActive());
        assertEquals(OrderStateProvider.OrderState.SERVING, manager.getOrderState());
    }

    /** Errors and unparsable replies poll again after 3 s; STRIVED_ORDER drops the order; stop() drops late replies. */
    @Test
    public void striveErrorRetriesAndOtherResultsCancel() throws Exception {
        // The 500 and the non-JSON body each count as an error and schedule another poll 3 s
        // later. The third reply, status 2, cancels the order.
        server.enqueue(new MockResponse().setResponseCode(500));
        reply("not json");
        reply("{\"errno\":0,\"oid\":\"78\",\"strive_status\":2}");
        assertTrue(launch("78"));
        // Each round takes one request, waits for its poll to be scheduled, then moves the clock 3
        // s so the next request goes out.
        for (int i = 1; i <= 2; i++) {
            takeAppRequest(server);
            int polls = store.getStriver().retryCount;
            waitFor(() -> store.getStriver().retryCount == polls + 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        waitFor(() -> events.contains("cancel"));
        // Three requests in all: the strive and two polls.
        assertEquals(3, server.getRequestCount());
        assertFalse(store.hasPendingOrder());
        assertNull(ServingManager.getInstance().getServingSession().getServingInfo());

        assertTrue(launch("79"));
        takeAppRequest(server);
        // After stop, the success reply queued next changes nothing. The events stay start,
        // cancel, start, and order 79 stays pending.
        store.getStriver().stop();
        reply("{\"errno\":0,\"strive_status\":1}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(List.of("start", "cancel", "start"), events);
        assertTrue(store.hasPendingOrder());
    }

    /** The manager runs through the registered provider: switch, keys, weights and the order detail. */
    @Test
    public void managerDelegatesToTheRegisteredService() throws Exception {
        // A default setting leaves the switch off, so launch refuses the order.
        manager.setOrderInfo(new BroadOrderSetting());
        assertFalse(manager.isBroadOrderOpen());
        assertFalse(launch("80"));
        manager.setOrderInfo(new BroadOrderSetting().setSwitchState(SwitchState.SWITCH_ON));
        assertTrue(manager.isBroadOrderOpen());
        assertEquals(OrderStateProvider.OrderState.IDLE, manager.getOrderState());
        reply("{\"errno\":0,\"strive_status\":4}");
        assertTrue(launch("80"));
        BroadOrder order = (BroadOrder) manager.getOrderInfo();
        assertEquals("80", order.getOrderNo());
        assertEquals(3, manager.getBroadOrderWeight(order));
        // For oid 80 and a second argument of 2 the key is 80 * 256 + 2 = 20482: the oid sits
        // above the low byte, which holds the second argument.
        assertEquals(BigInteger.valueOf(80 * 256 + 2), manager.computeOrderKey(order, 2));
        order.mOid = "x1";
        // A non-numeric oid gives null instead of throwing.
        assertNull(manager.computeOrderKey(order, 2));
        order.mOid = "80";
        // Takes the strive request left over from the launch, so the take at the end returns the
        // detail fetch.
        takeAppRequest(server);

        // Both replies are queued before either fetch: the first fetch gets the success body, and
        // the second gets errno 15005.
        reply("{\"errno\":0,\"oid\":\"80\",\"remark\":\"r\"}");
        reply("{\"errno\":15005,\"errmsg\":\"gone\"}");
        List<String> got = new ArrayList<>();
        NetRequestCallback<String> callback = new NetRequestCallback<String>() {
            @Override public void onReceiveResponse(String tag, String response) { got.add(response); }
            @Override public void onReceiveError(String tag, BaseNetResponse error) { got.add(error.errno + " " + error.errmsg); }
        };
        manager.fetchOrderData(order, callback);
        waitFor(() -> got.size() == 1);
        // A successful fetch also stores the parsed detail on the manager.
        assertEquals("80", manager.getOrderDetail().orderId);
        manager.fetchOrderData(order, callback);
        waitFor(() -> got.size() == 2);
        // The callback receives the raw body on success, and errno plus errmsg on error.
        assertEquals(List.of("{\"errno\":0,\"oid\":\"80\",\"remark\":\"r\"}", "15005 gone"), got);
        assertEquals("/dGetBroadOrderDetail", takeAppRequest(server).getPath());
    }

    /** The registered filter passes orders of status 2011/1/2/4, and of the criteria's category once set. */
    @Test
    public void orderFilterMatchesStatusAndCriteria() {
        DriverOrderFilterManager filter = DriverOrderFilterManager.getInstance();
        FilterOptions criteria = filter.getFilterCriteria();
        assertEquals(Integer.valueOf(2), criteria.getSortType());
        // With no category set, status 4 and status 2011 pass, status 5 fails, and a plain string
        // fails because it is not an order.
        assertTrue(filter.matches(new ServingOrder("1", 4, 1, ServingInfo.STATE_SERVING)));
        assertTrue(filter.matches(new ServingOrder("1", 2011, 2, ServingInfo.STATE_SERVING)));
        assertFalse(filter.matches(new ServingOrder("1", 5, 1, ServingInfo.STATE_SERVING)));
        assertFalse(filter.matches("1"));
        assertEquals(DriverOrderFilterType.DriverOrderFilterTypeAll, filter.getFilterType());
        // Once category 2 is set, the order whose third argument is 1 fails despite status 4, the
        // one with 2 and status 1 passes, and the filter type becomes business.
        criteria.setCategoryId(2).setPageIndex(3);
        assertFalse(filter.matches(new ServingOrder("1", 4, 1, ServingInfo.STATE_SERVING)));
        assertTrue(filter.matches(new ServingOrder("1", 1, 2, ServingInfo.STATE_SERVING)));
        assertEquals(DriverOrderFilterType.DriverOrderFilterTypeBusiness, filter.getFilterType());
        // resetCriteria changes the object in place and returns it: the category becomes null and
        // the page index goes back to 0. A null argument throws.
        assertEquals(criteria, FilterCriteriaBuilder.resetCriteria(criteria));
        assertNull(criteria.getCategoryId());
        assertEquals(Integer.valueOf(0), criteria.getPageIndex());
        assertThrows(NullPointerException.class, () -> FilterCriteriaBuilder.resetCriteria(null));
    }

    private static void setToggle(String name, String json) {
        RuntimeEnvironment.getApplication().getSharedPreferences(Apollo.STORE, 0).edit().putString(name, json).commit();
        // Refreshing after the write makes the toggle service see the new value at once.
        ToggleService.getInstance().refresh();
    }

    /** On return to the foreground a serving order is restored once; else the pending order is restored, or dropped once expired. */
    @Test
    public void foregroundRestoresServingOrPendingOrder() throws Exception {
        List<String> restored = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                restored.add(intent.getStringExtra(SerialOrderKeys.PARAM_SERIAL_STRIVE_OID));
            }
        }, new IntentFilter(SerialOrderKeys.ACTION_STRIVE_SUCCESS));
        // activities other tests left started would hide the switch to the foreground
        ReflectionHelpers.setField(AppStateServiceProvider.getInstance(), "started", 0);
        ServingManager serving = ServingManager.getInstance();
        // A serving order set before any activity starts is restored when the app comes to the
        // foreground. It is announced as ACTION_STRIVE_SUCCESS with its oid.
        serving.getServingSession().setServingInfo(new ServingOrder("90", 4, 0, ServingInfo.STATE_SERVING));
        ActivityController<FragmentActivity> activity = Robolectric.buildActivity(FragmentActivity.class).setup();
        // One second of looper clock lets the foreground work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("90"), restored);
        assertTrue(serving.isServingInProgress());
        activity.pause().stop();
        // Coming back to the foreground while that order is still serving does not broadcast it
        // again, so restored stays [90].
        ActivityController<FragmentActivity> second = Robolectric.buildActivity(FragmentActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("90"), restored);

        // With serving finished, the order launched next is the one kept as pending.
        serving.getServingSession().setServingInfo(new ServingOrder("90", 8, 0, ServingInfo.STATE_FINISHED));
        assertTrue(launch("91"));
        second.pause().stop().destroy();
        activity.destroy();
        // Once every activity is gone, a fresh start brings the app back to the foreground and
        // restores pending order 91, which shows up as a second start.
        Robolectric.buildActivity(FragmentActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("start", "start"), events);
        assertTrue(store.hasPendingOrder());

        // The expiry is now 0 s. The short sleep makes sure time has passed, so the next
        // foreground finds the pending order expired and drops it with a cancel.
        setToggle("kfdriver_broadorder_cache", "{\"allow\":true,\"params\":{\"cache_expire_time_second\":0}}");
        Thread.sleep(5);
        Robolectric.buildActivity(FragmentActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("start", "start", "cancel"), events);
        assertFalse(store.hasPendingOrder());
        assertFalse(manager.isBroadOrderActive());
    }

    /** The cache expiry and the result tracking follow their toggles, read live. */
    @Test
    public void togglesSetCacheExpiryAndTracking() {
        // The defaults are an expiry of one hour and tracking off.
        assertEquals(3_600_000L, BroadCacheApollo.getCacheExpireTimeMs());
        assertFalse(BroadOrderResultApollo.allowTrack());
        setToggle("kfdriver_broadorder_cache", "{\"allow\":true,\"params\":{\"cache_expire_time_second\":60}}");
        setToggle("hhdriver_broadorder_result_notify_perf_track", "{\"allow\":true}");
        // 60 s becomes 60000 ms, and both values follow the toggles refreshed by setToggle with no
        // other reload.
        assertEquals(60_000L, BroadCacheApollo.getCacheExpireTimeMs());
        assertTrue(BroadOrderResultApollo.allowTrack());
    }
}
