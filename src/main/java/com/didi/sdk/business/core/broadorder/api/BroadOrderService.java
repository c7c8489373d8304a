/*
 * Declares the contract for the broad-order feature that BroadOrderManager forwards to, and the
 * SPI annotation marks it for lookup through ServiceLoader. Implementations handle the settings,
 * open and active state, launching from an activity or an intent, order keys, weights, detail and
 * data fetching, and listener registration.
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

import java.math.BigInteger;

/**
 *
 * 抢单功能接口
 **/

@com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
public interface BroadOrderService {

    void setOrderInfo(BroadOrderSetting setting);

    BroadOrderSetting getCurrentOrderInfo();

    boolean isBroadOrderOpen();

    BroadOrderInfo getOrderInfo();

    boolean launchFromActivity(Activity activity);

    boolean launchWithIntent(FragmentActivity activity, Intent intent);

    BigInteger computeOrderKey(BroadOrderInfo orderInfo, int orderType);

    void setOrderMode(int mode);

    OrderStateProvider.OrderState getOrderState();

    boolean isBroadOrderActive();

    int getBroadOrderWeight(BroadOrder order);

    BroadOrderDetail getOrderDetail();

    Object fetchOrderData(BroadOrderInfo orderInfo, NetRequestCallback<String> callback);

    void addOrderListener(BroadOrderListener listener);


    /**
     * Receives start, cancel and finish callbacks for an order once registered through
     * addOrderListener; the implementation decides when and on which thread they are called.
     */
    interface BroadOrderListener {
        void onOrderStart();

        void onOrderCancel();

        void onOrderFinish();
    }
}
