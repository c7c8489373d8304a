/*
 * Sends all three requests through NetManager, each naming the order by the oid parameter; the
 * strive request also sends the StriveMode code as strive_mode. The returned object is whatever
 * NetManager.send returns.
 */
package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.StriveMode;
import com.didi.sdk.foundation.net.NetCallback;
import com.didi.sdk.foundation.net.NetManager;
import com.didi.sdk.foundation.net.NetRequest;

import okhttp3.Call;

/**
 * 抢单接口: each call goes through the net layer, answers with the raw body on the main thread
 * and returns a handle for cancelCall.
 */
public final class BroadOrderApi {
    public static final String API_STRIVE_ORDER = "dStriveOrder";
    public static final String API_QUERY_STRIVE_STATUS = "dGetStriveStatus";
    public static final String API_ORDER_DETAIL = "dGetBroadOrderDetail";

    private BroadOrderApi() {
    }

    public static Object striveOrder(BroadOrder order, StriveMode mode, NetCallback callback) {
        // order must be non-null, since its mOid is read directly.
        return NetManager.getInstance().send(new NetRequest.Builder().setPath(API_STRIVE_ORDER)
                .addParam("oid", order.mOid).addParam("strive_mode", mode.code).build(), callback);
    }

    public static Object queryStriveStatus(BroadOrder order, NetCallback callback) {
        return NetManager.getInstance().send(new NetRequest.Builder().setPath(API_QUERY_STRIVE_STATUS)
                .addParam("oid", order.mOid).build(), callback);
    }

    /**
     * Called by BroadOrderServiceImpl.fetchOrderData, which parses the reply into a
     * BroadOrderDetail.
     */
    public static Object fetchOrderDetail(String orderId, NetCallback callback) {
        return NetManager.getInstance().send(new NetRequest.Builder().setPath(API_ORDER_DETAIL)
                .addParam("oid", orderId).build(), callback);
    }

    /** a cancelled call reports an error, which its caller drops */
    public static void cancelCall(Object handle) {
        // Only an okhttp3 Call can be cancelled. Any other handle, null included, is ignored.
        if (handle instanceof Call) {
            ((Call) handle).cancel();
        }
    }
}
