package com.kf.universal.base.track;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class PayTracker {


    /**
     * Order fields are still attached when pay params are set, even with no attributes.
     */
    public static void track(String key) {
        track(key, null);
    }


    /**
     * Reports an event; when pay params are set, the order's fields are added to the given map.
     *
     * @param event event key
     * @param params event attributes, may be null
     */
    public static void track(String event, Map<String, Object> params) {
        final UniversalPayParams payParams = PayParamsHolder.INSTANCE.getParams();
        if (payParams != null) {
            // The caller's map is changed in place and must be mutable; its entries under the five
            // order keys are overwritten. With no pay params, null is passed through unchanged.
            if (params == null) {
                params = new HashMap<>();
            }
            params.put(TrackKeys.PayKeys.businessId, payParams.bid);
            params.put(TrackKeys.PayKeys.orderId, payParams.oid);
            params.put(TrackKeys.PayKeys.orderStatus, payParams.orderStatus);
            params.put(TrackKeys.PayKeys.carLevel, payParams.carLevel);
            // Prepay orders always report source 1, whatever payParams.source holds.
            params.put(TrackKeys.PayKeys.source, payParams.isPrepay ? 1 : payParams.source); //prepay
        }
        OmegaSDK.trackEvent(event, params);
    }
}
