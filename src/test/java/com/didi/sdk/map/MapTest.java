/*
 * Robolectric tests for map, address and POI helpers, each checked through its public calls. Small
 * helpers build fixtures: poi() makes a minimal RpcPoi, idle() advances the main looper clock so
 * delayed posts and animations run in a fixed order, toggle() writes a JSON switch into
 * preferences that some helpers read, and withPackage() fakes the package name. Toggles and
 * session values are written with commit before the code under test reads them. Singletons such as
 * PhraseManager, ProductCategory and MapTimeTracker hold state between calls, so tests set or
 * reset them first.
 */
package com.didi.sdk.map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.Bitmap;
import android.location.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.FragmentActivity;
import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.*;
import com.didi.common.vendor.MapVendorHelper;
import com.didi.map.lib.permission.PermissionDialog;
import com.didi.map.sdk.assistant.*;
import com.didi.map.sdk.assistant.action.JsonUtil;
import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.nav.sdk.common.ninetyonecekxa.*;
import com.didi.sdk.business.api.BusinessApiManager;
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.didi.sdk.map.common.base.ninetyonekihjbs.*;
import com.didi.sdk.map.common.base.ninetyonelknobin.PoiSelectListener;
import com.didi.sdk.map.common.base.poi.holder.PoiHolder;
import com.didi.sdk.map.mappoiselect.label.collision.*;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.sdk.address.address.storage.AddressRecord;
import com.sdk.address.commute.ICommuteItemContract;
import com.sdk.address.commute.container.InfoGatheringExplainContainer;
import com.sdk.address.util.*;
import com.sdk.poibase.*;
import com.sdk.poibase.model.*;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.recsug.RpcRecSug;
import com.sdk.poibase.model.startpoint.StartBubbleInfo;
import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    /**
     * Application context shared by the tests that need resources, preferences or system services.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Fills only base_info latitude, longitude and display name and leaves every other field null,
     * which the pickup test builds on before it adds extend_info.
     */
    static RpcPoi poi(double lat, double lng, String name) {
        RpcPoi p = new RpcPoi();
        p.base_info = new RpcPoiBaseInfo();
        p.base_info.lat = lat;
        p.base_info.lng = lng;
        p.base_info.displayname = name;
        return p;
    }

    /**
     * Runs main-looper tasks due within ms by advancing the clock; idle(0) runs only what is due
     * now, while idle(60) also fires a post delayed by 50 ms.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void permissionDialogShowsGivenTextsAndRunsListeners() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity act = controller.get();
        // No cancel listener is set and cancelable is false, so the cancel button has nothing to
        // call.
        PermissionDialog.DialogParams p = new PermissionDialog.DialogParams();
        p.title = "Location";
        p.confirmText = "Go";
        p.cancelable = false;
        List<String> calls = new ArrayList<>();
        p.confirmListener = (d, v) -> { calls.add("confirm"); d.dismiss(); };
        p.dismissListener = d -> calls.add("dismissed");
        // The params travel with the instance, and the dialog reads its texts and listeners from
        // them.
        PermissionDialog dialog = PermissionDialog.newInstance(p);
        dialog.show(act.getSupportFragmentManager(), "perm");
        idle(0);
        View root = dialog.getView();
        TextView title = root.findViewById(com.didi.map.lib.R.id.title);
        assertEquals("Location", title.getText().toString());
        assertEquals("Cancel", ((TextView) root.findViewById(com.didi.map.lib.R.id.cancel)).getText().toString());
        // The window width is the screen width times 0.712, cast to int; for a width of 320 px
        // that is 227, since 320 × 0.712 = 227.84.
        assertEquals((int) (act.getResources().getDisplayMetrics().widthPixels * 0.712),
                dialog.getDialog().getWindow().getAttributes().width);
        root.findViewById(com.didi.map.lib.R.id.cancel).performClick(); // no listener: nothing
        root.findViewById(com.didi.map.lib.R.id.confirm).performClick();
        idle(0);
        // The confirm listener runs first and dismisses the dialog, which then fires the dismiss
        // listener.
        assertEquals(Arrays.asList("confirm", "dismissed"), calls);
        PermissionDialog.newInstance(p).show(act.getSupportFragmentManager(), "perm");
        idle(0);
        controller.recreate(); // re-created without its params, the dialog closes itself
        idle(0);
        // After recreation no fragment remains, so the dialog rebuilt by the system removed
        // itself.
        assertTrue(controller.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void assistantHelpers() {
        // An empty list does not erase phrases already stored, so "hi" is still returned.
        PhraseManager pm = PhraseManager.getInstance();
        pm.putPhrases("k", Collections.singletonList("hi"));
        pm.putPhrases("k", Collections.emptyList());
        assertEquals("hi", pm.randomPhrase("k"));
        // An unknown key yields "", while randomText yields null when nothing has been set for it.
        assertEquals("", pm.randomPhrase("none"));
        assertNull(pm.randomText());
        List<String> ran = new ArrayList<>();
        // Called on the main thread, this runs inline, so "inline" is recorded before any idling.
        MainThreadUtil.runOnUiThread(() -> ran.add("inline"));
        // Message 7 is removed before it fires and the negative-delay post is dropped, so after 60
        // ms only "late" has joined "inline".
        MainThreadUtil.postMessageDelayed(7, () -> ran.add("cancelled"), 50);
        MainThreadUtil.postDelayed(() -> ran.add("late"), 50);
        MainThreadUtil.postDelayed(() -> ran.add("dropped"), -1);
        MainThreadUtil.removeMessages(7);
        idle(60);
        assertEquals(Arrays.asList("inline", "late"), ran);
        View content = new View(ctx);
        // build attaches the content view at once, since its parent is non-null before show. The
        // dismiss listener appends the third entry.
        android.app.Dialog dialog = DialogBuilder.create().setContentView(content).setOnDismissListener(d -> ran.add("dismiss")).build(ctx);
        assertNotNull(content.getParent());
        dialog.show();
        dialog.dismiss();
        idle(0);
        assertEquals("dismiss", ran.get(2));
        // JSON fills Pt's package-private field x without any setter.
        assertEquals(3, JsonUtil.fromJson("{\"x\":3}", Pt.class).x);
    }

    /**
     * Deserialisation target with one field.
     */
    static class Pt { int x; }

    @Test
    public void navComponentKeepsItsListener() {
        ComponentContract.ComponentListener l = new ComponentContract.ComponentListener() { };
        // The anonymous subclass exposes the protected listener field so the test can check that
        // setListener stored the same instance.
        var c = new BaseComponent(ctx) { ComponentContract.ComponentListener got() { return listener; } };
        c.setListener(l);
        assertSame(l, c.got());
    }

    @Test
    public void cameraMovesAndRefreshOnSelect() {
        Map map = new Map();
        LatLng a = new LatLng(39.9, 116.4);
        // A zoom of 0 falls back to 18, while a positive zoom is used as given.
        CameraUtils.moveCameraToZoom(map, a, false, 12f); // the zoom given is applied (slip mended)
        assertEquals(12f, map.getCameraPosition().zoom, 0);
        CameraUtils.moveCameraToZoom(map, a, false, 0f);
        assertEquals(18f, map.getCameraPosition().zoom, 0);
        LatLng b = new LatLng(30.0, 120.0);
        // moveCamera animates, so the target is still a right after the call; after 100 ms it is b
        // and the zoom stays 18.
        CameraUtils.moveCamera(map, b);
        assertEquals(a, map.getCameraPosition().target); // still animating
        idle(100);
        assertEquals(b, map.getCameraPosition().target);
        assertEquals(18f, map.getCameraPosition().zoom, 0);

        List<PoiHolder> selected = new ArrayList<>();
        HpCommonPoiMarker marker = new HpCommonPoiMarker();
        PoiSelectListener listener = new PoiSelectListener(null, marker) {
            @Override public void onSelect(PoiHolder holder) { selected.add(holder); }
        };
        PoiHolder holder = new PoiHolder(poi(30.0, 120.0, "A"), listener);
        // The centre is 0.000005° of latitude (about 0.56 m) from the POI, which counts as near,
        // so onSelect fires after the 50 ms delay. At 30.1° the gap is about 11 km, so no second
        // select follows.
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(30.000005, 120.0)));
        CameraUtils.moveCameraOnSelect(map, marker, holder, 50);
        idle(400);
        assertEquals(Collections.singletonList(holder), selected);
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(30.1, 120.0)));
        CameraUtils.moveCameraOnSelect(map, marker, holder, 0);
        idle(400);
        assertEquals(1, selected.size()); // centre not near the start POI: no refresh
    }

    @Test
    public void geoHelpersAndZoomTable() {
        // The nearby cut-off lies between 0.000009° (about 1.0 m) and 0.00002° (about 2.2 m) of
        // latitude.
        assertTrue(GeoUtils.isNearby(new LatLng(1, 1), new LatLng(1.000009, 1)));
        assertFalse(GeoUtils.isNearby(new LatLng(1, 1), new LatLng(1.00002, 1)));
        assertFalse(GeoUtils.isSamePoi(poi(1, 1, "a"), poi(0, 0, "b")));
        // One degree of latitude at the equator is about 111190 m, within 5 m.
        assertEquals(111190, GeoUtils.distanceMeters(0, 0, 1, 0), 5);
        assertEquals("wgs84", GeoUtils.getCoordType(MapVendor.GOOGLE));
        // Level 5 maps to 95 in the table, and level 12 yields 0.
        assertEquals(95, MapZoomLevels.getZoomForLevel(5));
        assertEquals(0, MapZoomLevels.getZoomForLevel(12));
    }

    @Test
    public void labelCollision() {
        // a overlaps b but not c. With a margin of 16 a and c count as overlapping, with 10 they
        // do not. Sorting puts the list in a, b, c order whatever the input order.
        Candidate a = new Candidate(new Marker(0, 0, 10, 10));
        Candidate b = new Candidate(new Marker(8, 5, 10, 10));
        Candidate c = new Candidate(new Marker(40, 0, 10, 10));
        assertTrue(a.intersects(b));
        assertFalse(a.intersects(c));
        assertTrue(a.overlapsWithMargin(c, 16));
        assertFalse(a.overlapsWithMargin(c, 10));
        List<Candidate> list = new ArrayList<>(Arrays.asList(c, b, a));
        Collections.sort(list);
        assertEquals(Arrays.asList(a, b, c), list);
    }

    @Test
    public void commuteContainerAndStatusBar() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout parent = new LinearLayout(act);
        new InfoGatheringExplainContainer(new ICommuteItemContract.ICommuteActivity() { })
                .onCreateView(LayoutInflater.from(act), parent, new AddressParam<Object, Object>());
        assertEquals(1, parent.getChildCount());
        assertTrue(((TextView) parent.getChildAt(0)).getText().length() > 0);
        // The one-argument call sets the light status bar flag, and passing true clears it again.
        StatusBarUtil.setTransparentStatusBar(act);
        int flags = act.getWindow().getDecorView().getSystemUiVisibility();
        assertTrue((flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        StatusBarUtil.setTransparentStatusBar(act, true);
        assertEquals(0, act.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Test
    public void vendorUtilsAndAddressCheck() {
        // Each vendor maps to its own prefix, and DMAP_ONLY maps to "".
        assertEquals("tmap", MapVendorUtil.getVendorPrefix(MapVendor.TENCENT));
        assertEquals("", MapVendorUtil.getVendorPrefix(MapVendor.DMAP_ONLY));
        // The bottom padding is 22% of the screen height, cast to int, e.g. 470 px gives 103. A
        // null context gives a fixed 200.
        assertEquals((int) (ctx.getResources().getDisplayMetrics().heightPixels * 0.22), MapVendorUtil.getMapPadding(ctx).bottom);
        assertEquals(200, MapVendorUtil.getMapPadding(null).bottom);
        AddressParam<Object, Object> p = new AddressParam<>();
        // Result codes follow what is filled in: null param 2, empty param 5, current address only
        // 8, both addresses 1. Even with both set, the report is not shown.
        assertEquals(2, TrafficReportUtil.checkAddressParam(null).code);
        assertEquals(5, TrafficReportUtil.checkAddressParam(p).code);
        p.currentAddress = new RpcPoiBaseInfo();
        assertEquals(8, TrafficReportUtil.checkAddressParam(p).code);
        p.targetAddress = new RpcPoiBaseInfo();
        assertEquals(1, TrafficReportUtil.checkAddressParam(p).code);
        assertFalse(TrafficReportUtil.shouldShowTrafficReport(p));
    }

    @Test
    public void executorsRunInOrder() throws Exception {
        // Synchronized, since tasks append from pool threads.
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(1);
        // The single-thread pool runs tasks in submission order. The cached-thread task is
        // independent, so its latch says nothing about the order.
        for (int i = 0; i < 3; i++) { int n = i; ThreadPoolUtil.runOnSingleThread(() -> order.add(n)); }
        ThreadPoolUtil.runOnCachedThread(done::countDown);
        ThreadPoolUtil.runOnSingleThread(() -> order.add(3));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The second latch is queued on the single thread after 0 to 3, so once it opens all four
        // have run.
        CountDownLatch drained = new CountDownLatch(1); // queued behind the four
        ThreadPoolUtil.runOnSingleThread(drained::countDown);
        assertTrue(drained.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList(0, 1, 2, 3), order);
    }

    @Test
    public void poiRequestParams() {
        PoiSelectParam<Object, Object> sel = new PoiSelectParam<>();
        sel.isGlobalRequest = true;
        sel.coordinateType = "gcj02";
        sel.currentAddress = poi(1, 2, "cur").base_info;
        sel.isSearch = 1;
        sel.getUserInfoCallback = new UserInfoCallback() {
            public String getToken() { return "tk"; }
            public String getUserId() { return ""; }
            public String getCallerId() { return "c"; }
        };
        sel.userId = "u1";
        // With isGlobalRequest set, the map says wgs84 rather than the gcj02 field, and caller_id
        // is map_default rather than the callback's "c". select_lat comes from currentAddress and
        // user_id from the userId field, not from the callback's empty id.
        java.util.Map<String, Object> m = sel.buildSelectParams(ctx);
        assertEquals("wgs84", m.get("coordinate_type"));
        assertEquals("map_default", m.get("caller_id"));
        assertEquals(1.0, m.get("select_lat"));
        assertEquals("tk", m.get("token"));
        assertEquals("u1", m.get("user_id"));
        assertEquals(1, m.get("is_search"));
        assertFalse(sel.hasStartPoiAddress());
        sel.startPoiAddressPair = new PoiSelectPointPair(poi(1, 1, "ok"));
        assertTrue(sel.hasStartPoiAddress());
        // copy keeps the same start pair reference rather than a new one.
        assertSame(sel.startPoiAddressPair, sel.copy().startPoiAddressPair);

        PoiDeleteParam del = new PoiDeleteParam();
        del.passengerId = "p9";
        del.cityId = 5;
        // passengerId is sent under user_id, a passenger_id key is also present, and cityId 5
        // appears under no key.
        java.util.Map<String, Object> d = del.buildDeleteParams(ctx);
        assertEquals("p9", d.get("user_id"));
        assertTrue(d.containsKey("passenger_id"));
        assertFalse(d.containsValue(5));

        // isChanged compares with the stored category: the same value is no change, while a
        // different or empty value is a change.
        ProductCategory pc = ProductCategory.getInstance();
        pc.category = "car";
        assertFalse(pc.isChanged("car")); // slip mended: same category is no change
        assertTrue(pc.isChanged("bike"));
        assertTrue(pc.isChanged(""));
    }

    /**
     * Stores a JSON switch under the given name with commit, so the very next read sees it.
     */
    private void toggle(String name, String json) {
        ctx.getSharedPreferences("apollo_toggles", Context.MODE_PRIVATE).edit().putString(name, json).commit();
    }

    /**
     * The wrapper also returns itself as application context, so code that goes through
     * getApplicationContext still sees the faked package.
     */
    private static Context withPackage(Context base, String pkg) {
        return new ContextWrapper(base) {
            @Override public String getPackageName() { return pkg; }
            @Override public Context getApplicationContext() { return this; }
        };
    }

    @Test
    public void mapVendorChoice() {
        // The package decides the vendor: the test app gets DIDI, the first faked package gets
        // DIDI even when another vendor is asked for, and the third gets GOOGLE.
        assertEquals(MapVendor.DIDI, MapVendorHelper.selectVendor(null, ctx)); // this app: unlisted
        assertEquals(MapVendor.DIDI, MapVendorHelper.selectVendor(MapVendor.TENCENT, withPackage(ctx, "com.sdu.didi.psnger")));
        assertEquals(MapVendor.GOOGLE, MapVendorHelper.selectVendor(MapVendor.DIDI, withPackage(ctx, "com.x.didiglobal.y")));
        Context gsui = withPackage(ctx, "com.sdu.didi.gsui");
        assertEquals(MapVendor.DIDI, MapVendorHelper.selectVendor(null, gsui));
        assertEquals("", MapVendorHelper.getNaviFeature());
        assertFalse(MapVendorHelper.isHawaiiGoogleTileEnabled(ctx));
        // Once the two toggles are on, the gsui package switches vendor and the navi feature is
        // read from params.NAVI_FEATURE.
        toggle("didimap_android_new_map_type_toggle", "{\"allow\":true}");
        toggle("didimap_android_hwi_navi_feature_toggle", "{\"allow\":true,\"params\":{\"NAVI_FEATURE\":\"f1\"}}");
        assertEquals(MapVendor.TENCENT, MapVendorHelper.selectVendor(null, gsui));
        assertEquals("f1", MapVendorHelper.getNaviFeature());
        // For that package the tile check is on when no tile toggle is set.
        assertTrue(MapVendorHelper.isHawaiiGoogleTileEnabled(withPackage(ctx, "com.sdu.didi.psnger"))); // default on
    }

    @Test
    public void mapInitAtStartReadsTheSessionOnEachRequest() {
        // The provider reads the session preferences on each invoke, so changing the token to T2
        // shows up at once; productId stays 598.
        assertNotNull(BusinessApiManager.getInstance().getConfig());
        ctx.getSharedPreferences("driver_session", Context.MODE_PRIVATE).edit().putString("token", "T1").putString("uid", "42").commit();
        SugDriverInfo info = BusinessApiManager.getInstance().getConfig().getDriverInfoProvider().invoke();
        assertEquals("T1", info.token);
        assertEquals(598, info.productId);
        ctx.getSharedPreferences("driver_session", Context.MODE_PRIVATE).edit().putString("token", "T2").commit();
        assertEquals("T2", BusinessApiManager.getInstance().getConfig().getDriverInfoProvider().invoke().token);
    }

    @Test
    public void mapAndAddressUtils() {
        // Type 9 is named "gcj02", and name and parse round-trip type 3.
        assertEquals("gcj02", MapUtils.coordinateTypeName(9)); // slip mended: was "gcg02"
        assertEquals(3, MapUtils.parseCoordinateType(MapUtils.coordinateTypeName(3)));
        RpcCity c1 = new RpcCity(), c2 = new RpcCity();
        c1.cityId = c2.cityId = 1;
        assertTrue(MapUtils.isSameCity(c1, c2));
        RpcRecSug rs = new RpcRecSug();
        // A null result counts as empty, and a first item with an empty display name makes the
        // whole list count as empty.
        assertTrue(MapUtils.isRecSugEmpty(rs));
        rs.result = Arrays.asList(poi(1, 1, ""), poi(1, 1, "b"));
        assertTrue(MapUtils.isRecSugEmpty(rs)); // the first item decides
        // The null entry and the point at 0,0 are dropped, leaving only "a". Converting back fills
        // the default source tag.
        List<AddressRecord> recs = MapUtils.toStorageList(Arrays.asList(poi(1, 2, "a"), null, poi(0, 0, "z")), 5L, "s", 1, "");
        assertEquals(1, recs.size());
        RpcPoi back = MapUtils.toRpcPoiList(recs).get(0);
        assertEquals("a", back.base_info.displayname);
        assertEquals("android_recsug_na_cache_default", back.base_info.srctag);
        assertFalse(MapUtils.isNewCityListPageEnabled());
        Bitmap big = Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888);
        float d = ctx.getResources().getDisplayMetrics().density;
        // The width becomes 300 × density / 3, rounded: 100 px at density 1, 200 px at density 2.
        assertEquals(Math.round(300 * d / 3), MapUtils.scaleBitmap(ctx, big).getWidth());
    }

    @Test
    public void mapStartupTimingEventIsSentOncePerReset() {
        MapTimeTracker t = MapTimeTracker.getInstance();
        // Reset first, since the tracker is a singleton. The first vendor, 2, is kept over 3, and
        // the later zero annotation update sends nothing more. The single event has
        // pin_request_time -1 because that step was never recorded.
        t.reset();
        t.recordMapCreate();
        t.recordMapVendor(2);
        t.recordMapVendor(3);
        t.recordAnnotationUpdate(116.4, 39.9, 123L);
        t.recordAnnotationUpdate(0, 0, 0L);
        List<Event> sent = new ArrayList<>();
        for (Event e : Omega.getRecordedEvents()) if (e.getEventId().equals("map_element_show_time")) sent.add(e);
        assertEquals(1, sent.size());
        java.util.Map<String, Object> a = sent.get(0).getAllAttrs();
        assertEquals(2, a.get("map_vendor"));
        assertEquals(123L, a.get("annotation_update_time"));
        assertEquals(-1, a.get("pin_request_time"));
    }

    @Test
    public void poiLogLinesGoToTheDaysFile() throws Exception {
        // "%s=%s" gives "k=7". "%d" with a String throws IllegalFormatConversionException in
        // String.format, so that line never reaches the file.
        PoiLogger.i("Track", "%s=%s", "k", 7);
        PoiLogger.i("Track", "bad %d", "x"); // bad format: line dropped
        // One file per day under filesDir, named from the current date as yyyyMMdd.
        File f = new File(ctx.getFilesDir(), "_poibase_" + new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()) + ".txt");
        // Idles the writer thread's looper so both queued writes finish before the file is read.
        for (Looper l : ShadowLooper.getAllLoopers()) // the writer has run both lines
            if (l.getThread().getName().equals("PoiBaseFileLoggerThread")) shadowOf(l).idle();
        List<String> lines = Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
        assertEquals(1, lines.size());
        // Each line is a HH:mm:ss.SSS time, then the level letter, then the bracketed tag and the
        // message.
        assertTrue(lines.get(0), lines.get(0).matches("\\d\\d:\\d\\d:\\d\\d\\.\\d{3} I/\\[Track] k=7"));
    }

    @Test
    public void requestIdAndForwardingProxy() throws Exception {
        String id = IdGenerator.generateId(InetAddress.getByAddress(new byte[]{10, 0, 0, 1}));
        assertTrue(id.matches("0a000001[0-9a-f]{24}"));
        assertEquals(32, IdGenerator.generateId(null).length());
        List<String> got = new ArrayList<>();
        Runnable target = () -> got.add("ran");
        Runnable proxy = (Runnable) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Runnable.class}, new ProxyHandler(target));
        proxy.run();
        assertEquals(Collections.singletonList("ran"), got);
    }

    @Test
    public void pickupParams() throws Exception {
        PickupAdditionParam p = new PickupAdditionParam();
        p.userLocLat = 39.5f;
        p.currentAddress = poi(1, 1, "c").base_info;
        // The float field goes into the map unchanged, and a missing poiInfo is sent as the string
        // "NULL".
        assertEquals(39.5f, p.buildPickupParams(ctx).get("user_loc_lat"));
        assertEquals("NULL", p.buildExtraParams().get("poi_info"));
        p.poiInfo = poi(39.9, 116.4, "Gate");
        p.poiInfo.extend_info = new RpcPoiExtendInfo();
        p.poiInfo.extend_info.startBubbleInfo = new StartBubbleInfo();
        p.poiInfo.extend_info.startBubbleInfo.bubbleTop = new StartBubbleInfo.BubbleContent();
        p.poiInfo.extend_info.startBubbleInfo.bubbleTop.content = "Here";
        // poi_info becomes JSON with displayname and a nested
        // start_bubble_info.bubble_top.content.
        JSONObject json = new JSONObject((String) p.buildExtraParams().get("poi_info"));
        assertEquals("Gate", json.getString("displayname"));
        assertEquals("Here", json.getJSONObject("start_bubble_info").getJSONObject("bubble_top").getString("content"));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        // A last known GPS fix is set, yet the session list appears only once its toggle is on,
        // with that fix's latitude as the first entry.
        shadowOf((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        assertFalse(p.buildExtraParams().containsKey("user_loc_session_list")); // toggle off
        toggle("map_loc_session_toggle", "{\"allow\":true}");
        String list = (String) p.buildExtraParams().get("user_loc_session_list");
        assertEquals(39.9, new JSONArray(list).getJSONObject(0).getDouble("lat"), 0);
    }
}
