package com.didi.sdk.foundation.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.foundation.net.core.NetRequestType;
import com.sdk.address.util.NetworkErrorUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The net layer and the jobs of issue 4 against a local MockWebServer. */
@RunWith(RobolectricTestRunner.class)
public class NetTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty(NetManager.BASE_URL_PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(NetManager.BASE_URL_PROPERTY);
        server.shutdown();
    }

    /** Runs posted callbacks until one arrives (the response comes on an OkHttp thread). */
    static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ref.get();
    }

    static class Box extends BaseNetResponse {
        String data;
    }

    @Test
    public void getSendsQueryAndParsesIntoTheListenersTypeOnMain() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errno\":3,\"errmsg\":\"busy\",\"data\":\"d\"}"));
        AtomicReference<Object[]> got = new AtomicReference<>();
        NetService.getInstance().send(new NetRequest.Builder().method(NetRequestType.GET)
                .host("https://elsewhere.example").path("/a/b").param("x", 1).param("skip", null).build(),
                new ResponseListener<Box>() {
                    public void onReceiveResponse(String tag, Box r) {
                        got.set(new Object[]{tag, r, Looper.myLooper() == Looper.getMainLooper()});
                    }
                    public void onReceiveError(String tag, BaseNetResponse e) {
                    }
                });
        Object[] r = await(got);
        RecordedRequest req = server.takeRequest();
        assertEquals("GET", req.getMethod());
        assertEquals("/a/b?x=1", req.getPath());
        assertEquals("/a/b", r[0]);
        assertEquals(3, ((Box) r[1]).errno);
        assertEquals("d", ((Box) r[1]).data);
        assertTrue((Boolean) r[2]);
    }

    @Test
    public void httpErrorReachesOnReceiveErrorWithTheStatus() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(503));
        AtomicReference<BaseNetResponse> err = new AtomicReference<>();
        NetManager.get().execute(new NetRequest.Builder().url("dX").build(), new NetCallback() {
            public void onReceiveResponse(String tag, Object response) {
            }
            public void onReceiveError(String tag, BaseNetResponse e) {
                err.set(e);
            }
        });
        assertEquals(503, await(err).errno);
        assertEquals("POST", server.takeRequest().getMethod());
    }

    /** 6.18: a refused connection is a network error, other failures are not. */
    @Test
    public void networkErrorClassifier() throws Exception {
        String url = server.url("/").toString();
        server.shutdown();
        Exception refused = null;
        try {
            new OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
        } catch (Exception e) {
            refused = e;
        }
        assertTrue(NetworkErrorUtil.isNetworkError(new RuntimeException(refused)));
        assertFalse(NetworkErrorUtil.isNetworkError(new RuntimeException(new IllegalStateException("x"))));
        assertFalse(NetworkErrorUtil.isNetworkError(refused == null ? null : new RuntimeException()));
    }
}
