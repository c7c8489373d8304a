/*
 * Provides a process-wide singleton that looks up one BroadOrderService implementation through the
 * SPI ServiceLoader and forwards every interface call to it. The lookup runs once, in the private
 * constructor, when getInstance first initializes the holder class. Every method checks the
 * delegate for null before forwarding. On null, void methods do nothing, boolean methods return
 * false, object methods return null and getBroadOrderWeight returns 0. Callers therefore never
 * need to null-check the manager itself, but they must handle these defaults.
 */
package com.didi.sdk.business.core.broadorder.api;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.OrderStateProvider;
import com.didi.sdk.business.core.broadorder.api.data.BroadOrderInfo;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderDetail;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didichuxing.foundation.spi.ServiceLoader;

import java.math.BigInteger;

/**
 * 抢单管理器
 **/
@SuppressWarnings({"unused", "WeakerAccess"})
public final class BroadOrderManager implements BroadOrderService {
    // Set once by the constructor and never reassigned, so the null checks below see the same
    // value for the life of the process.
    private final BroadOrderService delegate;

    private BroadOrderManager() {
        delegate =
                ServiceLoader.load(BroadOrderService.class)
                        .get();
    }

    public static final BroadOrderManager getInstance() {
        return BroadOrderManager.InstanceHolder.INSTANCE;
    }

    // The JVM initializes this nested class on the first read of INSTANCE. This defers the service
    // lookup until getInstance is called, and class initialization runs it exactly once, even with
    // concurrent callers.
    private static final class InstanceHolder {
        static final BroadOrderManager INSTANCE;

        static {
            INSTANCE = new BroadOrderManager();
        }
    }


    @Override
    public final void setOrderInfo(BroadOrderSetting orderInfo) {
        if (null != delegate) {
            delegate.setOrderInfo(orderInfo);
        }
    }

    @Override
    public final BroadOrderSetting getCurrentOrderInfo() {
        return (null != delegate) ? delegate.getCurrentOrderInfo() : null;
    }

    @Override
    public final boolean isBroadOrderOpen() {
        return null != delegate && delegate.isBroadOrderOpen();
    }

    @Override
    public final BroadOrderInfo getOrderInfo() {
        return (null != delegate) ? delegate.getOrderInfo() : null;
    }

    @Override
    public final boolean launchFromActivity(Activity activity) {
        return null != delegate && delegate.launchFromActivity(activity);
    }

    @Override
    public final boolean launchWithIntent(FragmentActivity activity, Intent intent) {
        return null != delegate && delegate.launchWithIntent(activity, intent);
    }

    @Override
    public final BigInteger computeOrderKey(BroadOrderInfo orderInfo, int orderType) {
        return (null != delegate) ? delegate.computeOrderKey(orderInfo, orderType) : null;
    }

    @Override
    public final void setOrderMode(int mode) {
        if (null != delegate) {
            delegate.setOrderMode(mode);
        }
    }

    @Override
    public final OrderStateProvider.OrderState getOrderState() {
        return (null != delegate) ? delegate.getOrderState() : null;
    }

    @Override
    public final boolean isBroadOrderActive() {
        return null != delegate && delegate.isBroadOrderActive();
    }

    @Override
    public final int getBroadOrderWeight(BroadOrder order) {
        // A null delegate yields weight 0, which callers cannot tell apart from a real weight of
        // 0.
        return (null != delegate) ? delegate.getBroadOrderWeight(order) : 0;
    }

    @Override
    public final BroadOrderDetail getOrderDetail() {
        return (null != delegate) ? delegate.getOrderDetail() : null;
    }

    @Override
    public final Object fetchOrderData(
            BroadOrderInfo orderInfo, NetRequestCallback<String> callback) {
        return (null != delegate) ? delegate.fetchOrderData(orderInfo, callback) : null;
    }

    @Override
    public final void addOrderListener(BroadOrderService.BroadOrderListener listener) {
        if (null != delegate) {
            delegate.addOrderListener(listener);
        }
    }
}
