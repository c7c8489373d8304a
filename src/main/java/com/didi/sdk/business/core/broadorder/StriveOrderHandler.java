/*
 * Callbacks for strive outcomes. BroadOrderStore implements them, serving the order on success and
 * dropping it on the other two.
 */
package com.didi.sdk.business.core.broadorder;

import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;

/**
 * 抢单结果处理, fed by BroadOrderStriver.StriveOrderCallback
 */
public interface StriveOrderHandler {

    void onStriveSucceed(BroadOrderStriveResult result);

    void onOrderStrived(BroadOrderStriveResult result);

    void onOrderCanceled(BroadOrderStriveResult result);
}
