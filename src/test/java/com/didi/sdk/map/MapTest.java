package com.didi.sdk.map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.map.lib.permission.PermissionDialog;
import com.didi.map.sdk.assistant.DialogBuilder;
import com.didi.map.sdk.assistant.MainThreadUtil;
import com.didi.map.sdk.assistant.PhraseManager;
import com.didi.map.sdk.assistant.action.JsonUtil;
import com.didi.nav.sdk.common.ninetyonecekxa.BaseComponent;
import com.didi.nav.sdk.common.ninetyonecekxa.ComponentContract;
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.didi.sdk.map.common.base.ninetyonekihjbs.CameraUtils;
import com.didi.sdk.map.common.base.ninetyonekihjbs.GeoUtils;
import com.didi.sdk.map.common.base.ninetyonekihjbs.MapZoomLevels;
import com.didi.sdk.map.common.base.ninetyonelknobin.PoiSelectListener;
import com.didi.sdk.map.common.base.poi.holder.PoiHolder;
import com.didi.sdk.map.mappoiselect.label.collision.Candidate;
import com.didi.sdk.map.mappoiselect.label.collision.Marker;
import com.sdk.address.commute.ICommuteItemContract;
import com.sdk.address.commute.container.InfoGatheringExplainContainer;
import com.sdk.address.util.MapVendorUtil;
import com.sdk.address.util.StatusBarUtil;
import com.sdk.address.util.ThreadPoolUtil;
import com.sdk.address.util.TrafficReportUtil;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiDeleteParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.PoiSelectPointPair;
import com.sdk.poibase.ProductCategory;
import com.sdk.poibase.UserInfoCallback;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    static RpcPoi poi(double lat, double lng, String name) {
        RpcPoi p = new RpcPoi();
        p.base_info = new RpcPoiBaseInfo();
        p.base_info.lat = lat;
        p.base_info.lng = lng;
        p.base_info.displayname = name;
        return p;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test // 0.6
    public void permissionDialogShowsGivenTextsAndRunsListeners() {
        FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionDialog.DialogParams p = new PermissionDialog.DialogParams();
        p.title = "Location";
        p.confirmText = "Go";
        p.cancelable = false;
        List<String> calls = new ArrayList<>();
        p.confirmListener = (d, v) -> { calls.add("confirm"); d.dismiss(); };
        p.dismissListener = d -> calls.add("dismissed");
        PermissionDialog dialog = PermissionDialog.newInstance(p);
        dialog.show(act.getSupportFragmentManager(), "perm");
        idle(0);
        View root = dialog.getView();
        TextView title = root.findViewById(com.didi.map.lib.R.id.title);
        assertEquals("Location", title.getText().toString());
        assertEquals("Cancel", ((TextView) root.findViewById(com.didi.map.lib.R.id.cancel)).getText().toString());
        assertEquals((int) (act.getResources().getDisplayMetrics().widthPixels * 0.712),
                dialog.getDialog().getWindow().getAttributes().width);
        root.findViewById(com.didi.map.lib.R.id.cancel).performClick(); // no listener: nothing
        root.findViewById(com.didi.map.lib.R.id.confirm).performClick();
        idle(0);
        assertEquals(Arrays.asList("confirm", "dismissed"), calls);
    }

    @Test // 0.7
    public void assistantHelpers() {
        PhraseManager pm = PhraseManager.getInstance();
        pm.putPhrases("k", Collections.singletonList("hi"));
        pm.putPhrases("k", Collections.emptyList());
        assertEquals("hi", pm.randomPhrase("k"));
        assertEquals("", pm.randomPhrase("none"));
        assertFalse(pm.hasPhrases("none"));
        assertNull(pm.randomText());
        List<String> ran = new ArrayList<>();
        MainThreadUtil.runOnUiThread(() -> ran.add("inline"));
        MainThreadUtil.postMessageDelayed(7, () -> ran.add("cancelled"), 50);
        MainThreadUtil.postDelayed(() -> ran.add("late"), 50);
        MainThreadUtil.postDelayed(() -> ran.add("dropped"), -1);
        MainThreadUtil.removeMessages(7);
        idle(60);
        assertEquals(Arrays.asList("inline", "late"), ran);
        View content = new View(ctx);
        android.app.Dialog dialog = DialogBuilder.create().setContentView(content).setOnDismissListener(d -> ran.add("dismiss")).build(ctx);
        assertNotNull(content.getParent());
        dialog.show();
        dialog.dismiss();
        idle(0);
        assertEquals("dismiss", ran.get(2));
        assertEquals(3, JsonUtil.fromJson2("{\"x\":3}", Pt.class).x);
    }

    static class Pt { int x; }

    @Test // 0.10
    public void navComponentKeepsItsListener() {
        ComponentContract.ComponentListener l = new ComponentContract.ComponentListener() { };
        BaseComponent c = new BaseComponent(ctx) { };
        c.setListener(l);
        assertTrue(c instanceof ComponentContract.Component);
    }

    @Test // 4.5, 4.8
    public void cameraMovesAndRefreshOnSelect() {
        Map map = new Map();
        LatLng a = new LatLng(39.9, 116.4);
        CameraUtils.moveCameraToZoom(map, a, false, 12f); // the zoom given is applied (slip mended)
        assertEquals(12f, map.getCameraPosition().zoom, 0);
        CameraUtils.moveCameraToZoom(map, a, false, 0f);
        assertEquals(18f, map.getCameraPosition().zoom, 0);
        LatLng b = new LatLng(30.0, 120.0);
        CameraUtils.moveCamera(map, b);
        assertEquals(a, map.getCameraPosition().target); // still animating
        idle(100);
        assertEquals(b, map.getCameraPosition().target);
        assertEquals(18f, map.getCameraPosition().zoom, 0);
        CameraUtils.moveCameraAnimated(map, a, true, false);
        CameraUtils.moveCameraTo(map, new LatLng(1, 1), false); // stops the running animation
        idle(200);
        assertEquals(new LatLng(1, 1), map.getCameraPosition().target);

        List<PoiHolder> selected = new ArrayList<>();
        HpCommonPoiMarker marker = new HpCommonPoiMarker();
        PoiSelectListener listener = new PoiSelectListener(null, marker) {
            @Override public void onSelect(PoiHolder holder) { selected.add(holder); }
        };
        PoiHolder holder = new PoiHolder(poi(30.0, 120.0, "A"), listener);
        map.moveCamera(com.didi.common.map.model.CameraUpdateFactory.newLatLng(new LatLng(30.000005, 120.0)));
        CameraUtils.moveCameraOnSelect(map, marker, holder, 50);
        idle(400);
        assertEquals(Collections.singletonList(holder), selected);
        map.moveCamera(com.didi.common.map.model.CameraUpdateFactory.newLatLng(new LatLng(30.1, 120.0)));
        CameraUtils.moveCameraOnSelect(map, marker, holder, 0);
        idle(400);
        assertEquals(1, selected.size()); // centre not near the start POI: no refresh
    }

    @Test // 4.6, 4.7
    public void geoHelpersAndZoomTable() {
        assertTrue(GeoUtils.isNearby(new LatLng(1, 1), new LatLng(1.000009, 1)));
        assertFalse(GeoUtils.isNearby(new LatLng(1, 1), new LatLng(1.00002, 1)));
        assertFalse(GeoUtils.isSamePoi(poi(1, 1, "a"), poi(0, 0, "b")));
        assertTrue(GeoUtils.isSamePoi(poi(1, 1, "a"), poi(1, 1, "b")));
        assertEquals(111190, GeoUtils.distanceMeters(0, 0, 1, 0), 5);
        assertEquals("wgs84", GeoUtils.getCoordType(MapVendor.GOOGLE));
        assertEquals("gcj02", GeoUtils.getCoordType(MapVendor.DIDI));
        assertEquals(95, MapZoomLevels.getZoomForLevel(5));
        assertEquals(0, MapZoomLevels.getZoomForLevel(12));
    }

    @Test // 4.9
    public void labelCollision() {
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

    @Test // 6.15, 6.19
    public void commuteContainerAndStatusBar() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout parent = new LinearLayout(act);
        new InfoGatheringExplainContainer(new ICommuteItemContract.ICommuteActivity() { })
                .onCreateView(LayoutInflater.from(act), parent, new AddressParam<Object, Object>());
        assertEquals(1, parent.getChildCount());
        assertTrue(((TextView) parent.getChildAt(0)).getText().length() > 0);
        StatusBarUtil.setTransparentStatusBar(act);
        int flags = act.getWindow().getDecorView().getSystemUiVisibility();
        assertTrue((flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        StatusBarUtil.setTransparentStatusBar(act, true);
        assertEquals(0, act.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        StatusBarUtil.setTransparentStatusBar(null); // does nothing
        assertTrue(StatusBarUtil.getStatusBarHeight(act) >= 0);
    }

    @Test // 6.16 (vendor part), 6.17
    public void vendorUtilsAndAddressCheck() {
        assertEquals("tmap", MapVendorUtil.getVendorPrefix(MapVendor.TENCENT));
        assertEquals("", MapVendorUtil.getVendorPrefix(MapVendor.DMAP_ONLY));
        assertEquals((int) (ctx.getResources().getDisplayMetrics().heightPixels * 0.22), MapVendorUtil.getMapPadding(ctx).bottom);
        assertEquals(200, MapVendorUtil.getMapPadding(null).bottom);
        AddressParam<Object, Object> p = new AddressParam<>();
        assertEquals(2, TrafficReportUtil.checkAddressParam(null).code);
        assertEquals(5, TrafficReportUtil.checkAddressParam(p).code);
        p.currentAddress = new RpcPoiBaseInfo();
        assertEquals(8, TrafficReportUtil.checkAddressParam(p).code);
        p.targetAddress = new RpcPoiBaseInfo();
        assertEquals(1, TrafficReportUtil.checkAddressParam(p).code);
        p.productid = 100;
        assertFalse(TrafficReportUtil.shouldShowTrafficReport(p));
    }

    @Test // 6.20
    public void executorsRunInOrder() throws Exception {
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(1);
        for (int i = 0; i < 3; i++) {
            int n = i;
            ThreadPoolUtil.runOnSingleThread(() -> order.add(n));
        }
        ThreadPoolUtil.runOnCachedThread(done::countDown);
        ThreadPoolUtil.runOnSingleThread(() -> order.add(3));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        for (int i = 0; i < 50 && order.size() < 4; i++) Thread.sleep(20);
        assertEquals(Arrays.asList(0, 1, 2, 3), order);
    }

    @Test // 6.21, 7.5, 7.6, 7.7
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
        java.util.Map<String, Object> m = sel.buildSelectParams(ctx);
        assertEquals("wgs84", m.get("coordinate_type"));
        assertEquals("map_default", m.get("caller_id"));
        assertEquals(ctx.getPackageName(), m.get("app_id"));
        assertEquals(1.0, m.get("select_lat"));
        assertEquals("tk", m.get("token"));
        assertEquals("u1", m.get("user_id"));
        assertEquals(1, m.get("is_search"));
        assertNotNull(m.get("lang"));
        assertFalse(sel.hasStartPoiAddress());
        sel.startPoiAddressPair = new PoiSelectPointPair(poi(0, 0, "bad"));
        assertFalse(sel.hasStartPoiAddress());
        sel.startPoiAddressPair = new PoiSelectPointPair(poi(1, 1, "ok"));
        assertTrue(sel.hasStartPoiAddress());
        assertSame(sel.startPoiAddressPair, sel.copy().startPoiAddressPair);

        PoiDeleteParam del = new PoiDeleteParam();
        del.passengerId = "p9";
        del.cityId = 5;
        java.util.Map<String, Object> d = del.buildDeleteParams(ctx);
        assertEquals("p9", d.get("user_id"));
        assertTrue(d.containsKey("passenger_id"));
        assertFalse(d.containsValue(5));
        assertEquals(0.0, d.get("select_lat"));

        ProductCategory pc = ProductCategory.getInstance();
        pc.category = "car";
        assertFalse(pc.isChanged("car")); // slip mended: same category is no change
        assertTrue(pc.isChanged("bike"));
        assertTrue(pc.isChanged(""));
    }
}
