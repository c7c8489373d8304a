/*
 * Works as a front over the BroadOrderStore singleton. The store owns the cached order, the
 * striver and the listeners, while this class keeps the switch setting, the raw strive mode and
 * the last fetched detail in volatile fields that any thread can read. setOrderInfo with the
 * switch on must come before any launch can succeed. setOrderMode picks the mode for later
 * launches. getOrderState checks the striver first, then the serving session.
 */
package com.didi.sdk.business.core.broadorder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.OrderStateProvider;
import com.didi.sdk.business.api.serving.ServingManager;
import com.didi.sdk.business.api.serving.constants.ServingOrder;
import com.didi.sdk.business.core.broadorder.api.BroadOrderApi;
import com.didi.sdk.business.core.broadorder.api.BroadOrderService;
import com.didi.sdk.business.core.broadorder.api.BroadOrderSetting;
import com.didi.sdk.business.core.broadorder.api.data.BroadOrderInfo;
import com.didi.sdk.business.core.broadorder.api.data.SerialOrderKeys;
import com.didi.sdk.business.core.broadorder.api.data.SwitchState;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderDetail;
import com.didi.sdk.business.core.broadorder.model.StriveMode;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetCallback;
import com.didi.sdk.foundation.net.NetManager;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.math.BigInteger;

/**
 * 抢单服务 (SPI provider of BroadOrderService, META-INF/services): a launch takes the order JSON
 * from the intent extra SerialOrderKeys.PARAM_SERIAL_BROAD_ORDER and strives it through the store
 * while the broad-order switch is on.
 */
@ServiceProvider(value = BroadOrderService.class)
public class BroadOrderServiceImpl implements BroadOrderService {
    private final BroadOrderStore store = BroadOrderStore.getInstance();
    /**
     * Null until setOrderInfo is called, and isBroadOrderOpen treats null as switched off.
     */
    private volatile BroadOrderSetting setting;
    /**
     * Read by each launch through StriveMode.of, which turns a code that matches no mode into
     * MODE_NONE.
     */
    private volatile int orderMode;
    /**
     * Written only by a successful fetchOrderData reply, so a failed fetch keeps the previous
     * detail.
     */
    private volatile BroadOrderDetail orderDetail;

    @Override
    public void setOrderInfo(BroadOrderSetting setting) {
        this.setting = setting;
    }

    @Override
    public BroadOrderSetting getCurrentOrderInfo() {
        return setting;
    }

    @Override
    public boolean isBroadOrderOpen() {
        // Reads the volatile field once, so the null check and the switch test look at the same
        // setting even if setOrderInfo runs between them.
        BroadOrderSetting current = setting;
        return current != null && current.getSwitchState() == SwitchState.SWITCH_ON;
    }

    @Override
    public BroadOrderInfo getOrderInfo() {
        return store.getCache().getOrder();
    }

    @Override
    public boolean launchFromActivity(Activity activity) {
        // The order comes from the activity's own intent; a null activity gives false and leaves
        // the store alone.
        return activity != null && launch(activity.getIntent());
    }

    @Override
    public boolean launchWithIntent(FragmentActivity activity, Intent intent) {
        return activity != null && launch(intent);
    }

    private boolean launch(Intent intent) {
        // Checked before any parsing, so with the switch off the store keeps whatever order it
        // already holds.
        if (!isBroadOrderOpen() || intent == null) {
            return false;
        }
        BroadOrder order;
        try {
            // A missing extra makes getStringExtra return null and Gson returns null for it, so
            // that case reaches the null check below rather than the catch.
            order = new Gson().fromJson(intent.getStringExtra(SerialOrderKeys.PARAM_SERIAL_BROAD_ORDER), BroadOrder.class);
        } catch (JsonParseException e) {
            return false;
        }
        // An order with an empty oid or past its cache expiry starts no strive.
        if (order == null || !order.isValid()) {
            return false;
        }
        // The store stops any running strive before it caches this order, so a launch replaces the
        // order being strived.
        store.strive(order, StriveMode.of(orderMode));
        return true;
    }

    /** (order number << 8) + order type; null unless the order number is numeric */
    @Override
    public BigInteger computeOrderKey(BroadOrderInfo orderInfo, int orderType) {
        String no = orderInfo == null ? null : orderInfo.getOrderNo();
        // In a Java regex, \d matches only ASCII digits and matches needs the whole string to fit,
        // so "", "-5" and "12a" all give null.
        if (no == null || !no.matches("\\d+")) {
            return null;
        }
        // Example: order number "12" with type 3 gives 12 shifted by 8, which is 3072, plus 3,
        // which is 3075. Only the low 8 bits of the type count, so type 259 also adds 3.
        return new BigInteger(no).shiftLeft(8).add(BigInteger.valueOf(orderType & 0xff));
    }

    @Override
    public void setOrderMode(int mode) {
        orderMode = mode;
    }

    @Override
    public OrderStateProvider.OrderState getOrderState() {
        // A running strive comes first, so it reads STRIVING even while another order is being
        // served.
        if (isBroadOrderActive()) {
            return OrderStateProvider.OrderState.STRIVING;
        }
        ServingOrder serving = ServingManager.getInstance().getServingSession().getServingInfo();
        // A null serving info counts as IDLE.
        return serving != null && serving.isServing()
                ? OrderStateProvider.OrderState.SERVING : OrderStateProvider.OrderState.IDLE;
    }

    @Override
    public boolean isBroadOrderActive() {
        // Comes from the striver and not from the cached order; BroadOrderStore.restore fills the
        // cache without starting the striver.
        return store.getStriver().isServing();
    }

    @Override
    public int getBroadOrderWeight(BroadOrder order) {
        return order == null ? 0 : order.getOrderLevel();
    }

    @Override
    public BroadOrderDetail getOrderDetail() {
        return orderDetail;
    }

    /** keeps the fetched detail for getOrderDetail and hands the raw reply on */
    @Override
    public Object fetchOrderData(BroadOrderInfo orderInfo, final NetRequestCallback<String> callback) {
        // orderInfo must be non-null. The handle returned here can be passed to
        // BroadOrderApi.cancelCall.
        return BroadOrderApi.fetchOrderDetail(orderInfo.getOrderNo(), new NetCallback() {
            @Override
            public void onReceiveResponse(String tag, Object response) {
                BroadOrderDetail detail = BroadOrderDetail.parse((String) response);
                // An unparseable body becomes NetManager.ERRNO_PARSE, and a server errno keeps the
                // server's own code and message; either way the caller gets onReceiveError.
                if (detail == null || detail.errno != 0) {
                    callback.onReceiveError(tag, detail == null ? new BaseNetResponse(NetManager.ERRNO_PARSE, "no detail")
                            : new BaseNetResponse(detail.errno, detail.errmsg));
                    return;
                }
                // Stored before the callback runs, so the callback can already read it through
                // getOrderDetail.
                orderDetail = detail;
                // The caller gets the original reply text, not the parsed object.
                callback.onReceiveResponse(tag, detail.json);
            }

            @Override
            public void onReceiveError(String tag, BaseNetResponse error) {
                callback.onReceiveError(tag, error);
            }
        });
    }

    @Override
    public void addOrderListener(BroadOrderListener listener) {
        store.addListener(listener);
    }
}
