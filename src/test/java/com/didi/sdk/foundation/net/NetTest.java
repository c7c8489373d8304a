/*
 * Runs the net layer and its callers against a MockWebServer that startForApp points the app at.
 * Each test reads the request back with takeAppRequest to check its method, path, headers and
 * body. Responses arrive on OkHttp threads, so await polls an AtomicReference while idling the
 * main looper, which lets callbacks posted to main run. The tests cover GET query building, typed
 * parsing, HTTP and transport errors, suspend calls, network-error classification, the sign RPC
 * client, analytics events, the config fetch, privacy param removal driven by a stored toggle, the
 * parser-error switch and the sign-agreement call.
 */
package com.didi.sdk.foundation.net;

import static com.didi.sdk.business.TestServers.startForApp;
import static com.didi.sdk.business.TestServers.stopForApp;
import static com.didi.sdk.business.TestServers.takeAppRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.content.Context;

import com.didi.payment.sign.analytics.AnalyticsKeys;
import com.didi.payment.sign.analytics.SignTracker;
import com.didi.payment.sign.sdk.server.SignServer;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didi.sdk.business.config.api.BizServerConfigBiz;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.foundation.net.privacy.PrivacyFilterKt;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.foundation.rpc.ninetyoneqonfbzdb;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.peltelin.driver.app.providerdelegate.api.SignAgreementBiz;
import com.sdk.address.util.NetworkErrorUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/** The net layer and its callers against a local MockWebServer. */
@RunWith(RobolectricTestRunner.class)
public class NetTest {
    /**
     * Each test instance gets its own server, which startForApp and stopForApp bring up and shut
     * down around the test.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        startForApp(server);
    }

    @After
    public void tearDown() throws Exception {
        stopForApp(server);
    }

    /** Runs posted callbacks until one arrives (the response comes on an OkHttp thread). */
    static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        // Gives up after 500 rounds of 10 ms, about 5 s, and returns null. A callback that never
        // fires therefore shows up as a failed or NullPointerException assertion, not as a hang.
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ref.get();
    }

    /**
     * The callback's type argument decides the target of parsing, so a response declared as Box
     * has its data field filled from the JSON.
     */
    static class Box extends BaseNetResponse {
        String data;
    }

    @Test
    public void getSendsQueryAndParsesIntoTheListenersTypeOnMain() throws Exception {
        // errno 3 in a 200 body still goes to onReceiveResponse, with errno set on the parsed
        // object; it is not routed to onReceiveError.
        server.enqueue(new MockResponse().setBody("{\"errno\":3,\"errmsg\":\"busy\",\"data\":\"d\"}"));
        AtomicReference<Object[]> got = new AtomicReference<>();
        // setHost names another host, yet the request is still taken from the mock server below.
        NetManager.getInstance().send(new NetRequest.Builder().method(NetRequestType.GET)
                .setHost("https://elsewhere.example").setPath("/a/b").addParam("x", 1).addParam("skip", null).build(),
                new NetRequestCallback<Box>() {
                    public void onReceiveResponse(String tag, Box r) {
                        got.set(new Object[]{tag, r, Looper.myLooper() == Looper.getMainLooper()});
                    }
                    public void onReceiveError(String tag, BaseNetResponse e) {
                    }
                });
        Object[] r = await(got);
        RecordedRequest req = takeAppRequest(server);
        assertEquals("GET", req.getMethod());
        // The param whose value is null is left out of the query, and the tag passed to the
        // callback is the request path.
        assertEquals("/a/b?x=1", req.getPath());
        assertEquals("/a/b", r[0]);
        assertEquals(3, ((Box) r[1]).errno);
        assertEquals("d", ((Box) r[1]).data);
        assertTrue((Boolean) r[2]);
    }

    @Test
    public void httpErrorAndCutOffBodyReachOnReceiveError() throws Exception {
        // The first response is a 503, reported with errno 503. The second cuts the connection
        // mid-body and is reported as ERRNO_NETWORK.
        server.enqueue(new MockResponse().setResponseCode(503));
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"data\":\"" + "x".repeat(4096) + "\"}")
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        for (int errno : new int[]{503, NetManager.ERRNO_NETWORK}) {
            AtomicReference<BaseNetResponse> err = new AtomicReference<>();
            // No method is set on the builder, and the request still goes out as POST.
            NetManager.getInstance().send(new NetRequest.Builder().setPath("dX").build(), new NetCallback() {
                public void onReceiveResponse(String tag, Object response) {
                }
                public void onReceiveError(String tag, BaseNetResponse e) {
                    err.set(e);
                }
            });
            assertEquals(errno, await(err).errno);
            assertEquals("POST", takeAppRequest(server).getMethod());
        }
    }

    /** invokeInScope runs the call on IO and returns the parsed result; a refused call returns null. */
    @Test
    public void invokeInScopeReturnsTheResult() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"data\":\"x\"}"));
        NetRequestCallback<Box> cb = new NetRequestCallback<Box>() {
            public void onReceiveResponse(String tag, Box r) {
            }
            public void onReceiveError(String tag, BaseNetResponse e) {
            }
        };
        NetRequest req = new NetRequest.Builder().setPath("dSfcIndex").build();
        // Calls the suspend function from Java by handing runBlocking's continuation to it. The
        // unconfined dispatcher runs it on the calling thread until its first suspension.
        Box box = (Box) BuildersKt.runBlocking(Dispatchers.getUnconfined(),
                (scope, cont) -> NetManager.getInstance().invokeInScope(req, cb, cont));
        assertEquals("x", box.data);
        // After shutdown the connection is refused, and invokeInScope returns null instead of
        // throwing.
        server.shutdown();
        assertNull(BuildersKt.runBlocking(Dispatchers.getUnconfined(),
                (scope, cont) -> NetManager.getInstance().invokeInScope(req, cb, cont)));
    }

    /** A refused connection is a network error, other failures are not. */
    @Test
    public void networkErrorClassifier() throws Exception {
        String url = server.url("/").toString();
        // Shutting the server down before the call makes execute fail with a refused connection,
        // which is kept for the checks below.
        server.shutdown();
        Exception refused = null;
        try {
            new OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
        } catch (Exception e) {
            refused = e;
        }
        // isNetworkError inspects the cause: a wrapped refused connection counts as a network
        // error, a wrapped IllegalStateException does not, and a RuntimeException with no cause
        // does not either.
        assertTrue(NetworkErrorUtil.isNetworkError(new RuntimeException(refused)));
        assertFalse(NetworkErrorUtil.isNetworkError(new RuntimeException(new IllegalStateException("x"))));
        assertFalse(NetworkErrorUtil.isNetworkError(refused == null ? null : new RuntimeException()));
    }

    /** An RPC callback that keeps the result, or the failure, and whether it ran on main. */
    static class Rpc<T> implements ninetyoneqonfbzdb.ninetyonebdylfeoeb_2<T> {
        final AtomicReference<Object> got = new AtomicReference<>();
        /**
         * Set only on success, because only the success path is asserted to run on main.
         */
        boolean onMain;

        public void onSuccess(T result) {
            onMain = Looper.myLooper() == Looper.getMainLooper();
            got.set(result);
        }

        public void onFailure(IOException e) {
            got.set(e);
        }
    }

    /**
     * okio's readUtf8 consumes the buffer, so this works once per recorded request.
     */
    static String body(RecordedRequest r) {
        return r.getBody().readUtf8();
    }

    /** Each sign call goes to its path with its params; results come parsed on main. */
    @Test
    public void withholdSignClient() throws Exception {
        SignServer sign = new SignServer(RuntimeEnvironment.getApplication());
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"alipay_get_sign_url\":\"https://s\"}"));
        Rpc<SignResult> start = new Rpc<>();
        // Channel 194, bind type 2 and callback params cb. The body must carry these plus
        // sign_scene 1, must not contain return_url or sign_channel_appid, and the request must
        // carry a token header.
        sign.startSign(194, 2, "", null, "cb", start);
        assertEquals("https://s", ((SignResult) await(start.got)).signUrl);
        assertTrue(start.onMain);
        RecordedRequest r = takeAppRequest(server);
        assertEquals("/web_wallet/passenger/withholdSign", r.getPath());
        String b = body(r);
        assertTrue(b, b.contains("\"bind_type\":2") && b.contains("\"channel_id\":194")
                && b.contains("\"sign_scene\":1") && b.contains("\"callback_params\":\"cb\""));
        assertFalse(b.contains("return_url") || b.contains("sign_channel_appid"));
        assertTrue(r.getHeader("token") != null);

        server.enqueue(new MockResponse().setBody("{\"errno\":0}"));
        Rpc<SignCancelResult> cancel = new Rpc<>();
        // The cancel body must not contain action_type, which only the polling call sends.
        sign.cancelSign(134, 0, cancel);
        assertEquals(0, ((SignCancelResult) await(cancel.got)).errno);
        r = takeAppRequest(server);
        assertEquals("/web_wallet/passenger/withholdCancel", r.getPath());
        assertFalse(body(r).contains("action_type"));

        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"status\":1}"));
        Rpc<SignStatus> poll = new Rpc<>();
        // Polls with polling_times 5 and action_type 3, both of which appear in the body.
        sign.pollSignStatus(133, 5, 3, poll);
        assertEquals(1, ((SignStatus) await(poll.got)).status);
        r = takeAppRequest(server);
        assertEquals("/web_wallet/passenger/withholdPollingQuery", r.getPath());
        b = body(r);
        assertTrue(b, b.contains("\"polling_times\":5") && b.contains("\"action_type\":3"));

        // A 500 reaches onFailure as an IOException rather than as a parsed result.
        server.enqueue(new MockResponse().setResponseCode(500));
        Rpc<SignStatus> query = new Rpc<>();
        sign.querySignStatus(query);
        assertTrue(await(query.got) instanceof IOException);
        assertEquals("/web_wallet/passenger/withholdSignInfo", takeAppRequest(server).getPath());
    }

    /** Events carry the user; errors map to the channel's event, unknown channels drop. */
    @Test
    public void signAnalytics() {
        Map<String, Object> data = new HashMap<>();
        data.put("k", "v");
        // trackEventWithUser writes the passenger and city ids into the caller's own map, which
        // the last assert checks on data itself.
        SignTracker.trackEventWithUser(RuntimeEnvironment.getApplication(), "sign_ev", data);
        // Channel 133 maps to that channel's bind-error event, carrying the message as errMsg. The
        // unknown 999 records nothing, so the last two events are that error and sign_ev.
        SignTracker.trackError(133, "wx");
        SignTracker.trackError(999, "none");
        int n = Omega.getRecordedEvents().size();
        Event wx = Omega.getRecordedEvents().get(n - 1);
        Event ev = Omega.getRecordedEvents().get(n - 2);
        assertEquals(AnalyticsKeys.EventNames.WECHAT_BIND_ERROR, wx.getEventId());
        assertEquals("wx", wx.getAllAttrs().get("errMsg"));
        assertEquals("sign_ev", ev.getEventId());
        assertTrue(data.containsKey(AnalyticsKeys.ParamKeys.PASSENGER_ID) && data.containsKey(AnalyticsKeys.ParamKeys.CITY_ID));
    }

    /** The config fetch posts its params and calls back with the raw body on a worker thread. */
    @Test
    public void bizServerConfigFetch() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"data\":{}}"));
        AtomicReference<Object[]> got = new AtomicReference<>();
        // Posts the config params to the given host and path, and passes the raw body back
        // unparsed on a worker thread rather than on main.
        BizServerConfigBiz.Companion.doGetConfig("https://conf.example", "driver/config", new NetRequestCallback<String>() {
            public void onReceiveResponse(String tag, String response) {
                got.set(new Object[]{response, Looper.myLooper() == Looper.getMainLooper()});
            }
            public void onReceiveError(String tag, BaseNetResponse e) {
            }
        });
        Object[] r = await(got);
        assertEquals("{\"errno\":0,\"data\":{}}", r[0]);
        assertFalse((Boolean) r[1]);
        RecordedRequest q = takeAppRequest(server);
        assertEquals("/driver/config", q.getPath());
        String b = body(q);
        // The params are sent form-encoded, with an empty city_id allowed.
        assertTrue(b, b.contains("version=0.1") && b.contains("apptype=1") && b.contains("ostype=1") && b.contains("city_id="));
    }

    /**
     * Stores the privacy toggle JSON in the Apollo store and refreshes it, so that the next
     * removePrivacyParam call reads the new value.
     */
    static void toggle(String json) {
        RuntimeEnvironment.getApplication().getSharedPreferences(Apollo.STORE, Context.MODE_PRIVATE).edit()
                .putString("kfdriver_privacy_remove_params", json).commit();
        NetManager.getInstance().isPrivacyRemoveEnabled();
        Apollo.refresh();
    }

    /** With the param switch at 1 the private params leave every request; else nothing is removed. */
    @Test
    public void privacyParamRemoval() throws Exception {
        Map<String, Object> in = new HashMap<>();
        in.put("imei", "123");
        in.put("oid", "9");
        // With allow_old_privacy_param_remove at 2 nothing is removed, and the very same map
        // instance comes back.
        toggle("{\"allow\":true,\"params\":{\"allow_old_privacy_param_remove\":2}}");
        assertTrue(PrivacyFilterKt.removePrivacyParam(in, "https://h/x") == in);
        toggle("{\"allow\":true,\"params\":{\"allow_old_privacy_param_remove\":1}}");
        try {
            // At 1, imei is dropped and a map holding only oid is returned. A null input gives
            // null, and header filtering returns the same map unchanged.
            assertEquals("{oid=9}", PrivacyFilterKt.removePrivacyParam(in, "https://h/x").toString());
            assertNull(PrivacyFilterKt.removePrivacyParam(null, "https://h/x"));
            assertTrue(PrivacyFilterKt.removePrivacyHeader(in, "https://h/x") == in);
            server.enqueue(new MockResponse().setBody("{}"));
            // A request sent with a null callback still goes out, with imei stripped from its
            // body.
            NetManager.getInstance().send(new NetRequest.Builder().setPath("p").addParams(in).build(), null);
            String b = body(takeAppRequest(server));
            assertTrue(b, b.contains("oid=9") && !b.contains("imei"));
        } finally {
            // Switches removal back off so that later tests send their params unchanged.
            toggle("{\"allow\":false}");
        }
    }

    /**
     * With the parser-error switch stored on, a body that does not parse is an error. The switch
     * is read once per process, so this test gets a sandbox of its own (another instrumented package).
     */
    @Test
    @Config(instrumentedPackages = "com.didi.sdk.foundation.net.privacy")
    public void parserErrorSwitch() throws Exception {
        // The switch is stored before the first send, because it is read only once per process.
        RuntimeEnvironment.getApplication().getSharedPreferences("parser_error_control", Context.MODE_PRIVATE)
                .edit().putBoolean("PARSER_ERROR_CONTROL", true).commit();
        // A JSON array cannot be parsed into Box, so with the switch on the callback receives
        // ERRNO_PARSE.
        server.enqueue(new MockResponse().setBody("[1,2]"));
        AtomicReference<BaseNetResponse> err = new AtomicReference<>();
        NetManager.getInstance().send(new NetRequest.Builder().setPath("p").build(), new NetRequestCallback<Box>() {
            public void onReceiveResponse(String tag, Box r) {
            }
            public void onReceiveError(String tag, BaseNetResponse e) {
                err.set(e);
            }
        });
        assertEquals(NetManager.ERRNO_PARSE, await(err).errno);
    }

    /** The sign-agreement request posts scene and doc id; the parsed answer reaches the callback. */
    @Test
    public void signAgreementRequest() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"errmsg\":\"ok\"}"));
        AtomicReference<BaseNetResponse> got = new AtomicReference<>();
        BuildersKt.runBlocking(Dispatchers.getUnconfined(), (scope, cont) ->
                SignAgreementBiz.requestSignAgreement("driver", "d1", new NetRequestCallback<BaseNetResponse>() {
                    public void onReceiveResponse(String tag, BaseNetResponse r) {
                        got.set(r);
                    }
                    public void onReceiveError(String tag, BaseNetResponse e) {
                    }
                }, cont));
        assertEquals("ok", await(got).errmsg);
        RecordedRequest r = takeAppRequest(server);
        assertEquals("/dSignAgreement/index", r.getPath());
        assertTrue(body(r).contains("scene=driver&doc_id=d1"));
    }
}
