/*
 * Runs one striving session for an order and reports the outcome to a StriveListener. strive()
 * stores the order and listener, sets serving and sends the strive request; its reply goes through
 * StriveResponseCallback into a ResultCallback. That ResultCallback parses the reply and calls one
 * listener method. On WAIT, an unparseable reply or a network error, it instead posts
 * queryStatusTask 3000 ms later, and that task's reply goes to the shared queryStatusCallback, so
 * polling repeats until a final code arrives or stop() runs. stop() clears serving and the
 * listener, removes the posted task and cancels both request handles, and every handler checks
 * serving so later replies are dropped.
 */
package com.didi.sdk.business.core.broadorder;

import com.didi.sdk.business.api.BusinessApi;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.core.broadorder.api.BroadOrderApi;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.business.core.broadorder.model.StriveMode;
import com.didi.sdk.business.core.broadorder.model.StriveOrderResultCode;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetCallback;
import com.didi.sdk.tools.utils.HandlerUtils;
import com.didi.sdk.tools.utils.StringUtils;

public class BroadOrderStriver {
    private static final String logPrefix = "BroadOrderStriver -> ";
    /**
     * Set by strive(); stop() does not clear it, so the null check in queryStatusTask only matters
     * before the first strive().
     */
    protected BroadOrder order;
    protected boolean serving;

    /**
     * 最近一次开始抢单或收到等待结果的时间
     */
    protected long startTimeMillis;
    /**
     * stop() sets this to null, which is why each dispatch in ResultCallback checks it first.
     */
    private StriveListener striveListener;
    /**
     * This handle and queryHandle are kept only so stop() can cancel the pending calls.
     */
    private Object striveHandle;
    private Object queryHandle;
    /**
     * Wraps its own ResultCallback, so the strive reply's lastResult is separate from the one held
     * by queryStatusCallback.
     */
    private final StriveResponseCallback striveResponseCallback =
            new StriveResponseCallback();
    /**
     * Shared by every status query, so its lastResult holds the newest query reply.
     */
    private final ResultCallback queryStatusCallback =
            new ResultCallback();

    /**
     * Each run overwrites queryHandle, so stop() can cancel only the most recent query.
     */
    private final Runnable queryStatusTask = new Runnable() {
        @Override
        public void run() {
            if (order != null) {
                log(logPrefix + "doQueryStriveStatus");
                queryHandle =
                        BroadOrderApi.queryStriveStatus(order, queryStatusCallback);
            }
        }
    };

    /**
     * State is set before the request is sent, so the serving check in the handlers accepts its
     * reply.
     */
    public void strive(BroadOrder order, StriveMode mode, StriveListener striveListener) {
        this.order = order;
        this.striveListener = striveListener;
        this.serving = true;
        markStartTime();
        // The handle is kept so stop() can cancel the in-flight request; its result goes through
        // striveResponseCallback, which also restarts the wait timer on WAIT.
        striveHandle =
                doStrive(order, mode, striveResponseCallback);
        BusinessApi.getInstance().setOrderId(order.mOid);
    }

    /**
     * Overridable hook for sending the strive request; stop() passes a non-null return value to
     * BroadOrderApi.cancelCall.
     */
    protected Object doStrive(BroadOrder order, StriveMode mode, StriveResponseCallback callback) {
        return BroadOrderApi.striveOrder(order, mode, callback);
    }

    /**
     * A second call does nothing because serving is already false. The posted task is removed
     * before the handles are cancelled, so no new query is sent after stopping.
     */
    public void stop() {
        if (serving) {
            serving = false;
            striveListener = null;
            HandlerUtils.remove(queryStatusTask);
            if (striveHandle != null) {
                BroadOrderApi.cancelCall(striveHandle);
                striveHandle = null;
            }
            if (queryHandle != null) {
                BroadOrderApi.cancelCall(queryHandle);
                queryHandle = null;
            }
        }
    }

    public boolean isServing() {
        return serving;
    }

    /**
     * Every retry increments retryCount, whatever its cause. A delay of 0 or less posts at once,
     * and each shown caller passes 3000 ms.
     */
    private void scheduleQueryStatus(long delay) {
        retryCount ++;
        log(logPrefix + "queryOrderStriveStatus retry count: " + retryCount);
        if (delay <= 0) {
            HandlerUtils.post(queryStatusTask);
        } else {
            HandlerUtils.postDelayed(queryStatusTask, delay);
        }
    }

    /**
     * Logs each listener event and forwards it to the handler; the handler must be non-null
     * because the calls are not checked.
     */
    public static class StriveOrderCallback implements StriveListener {
        private static final String logPrefix = "StriveOrderCallback -> ";
        protected StriveOrderHandler callback;

        public StriveOrderCallback(StriveOrderHandler handler) {
            this.callback = handler;
        }

        @Override
        public void onStriveSucceed(BroadOrderStriveResult result) {
            log(logPrefix + "onStriveSucceed");
            callback.onStriveSucceed(result);
        }

        @Override
        public void onOrderStrived(BroadOrderStriveResult result) {
            log(logPrefix + "onOrderStrived");
            callback.onOrderStrived(result);
        }

        @Override
        public void onOrderCanceled(BroadOrderStriveResult result) {
            log(logPrefix + "onOrderCanceled");
            callback.onOrderCanceled(result);
        }

        /**
         * Any result code without its own method reaches the handler as a cancellation.
         */
        @Override
        public void onGetOtherStriveResult(BroadOrderStriveResult result) {
            log(logPrefix + "onGetOtherStriveResult");
            onOrderCanceled(result);
        }
    }

    /**
     * Adds one step for the initial strive reply: a WAIT result resets startTimeMillis, so the
     * wait is measured from the latest WAIT.
     */
    protected class StriveResponseCallback implements NetCallback {
        private final ResultCallback resultCallback = new ResultCallback();

        @Override
        public void onReceiveResponse(String tag, Object response) {
            handleResponse(tag, (String) response);
        }

        @Override
        public void onReceiveError(String tag, BaseNetResponse error) {
            resultCallback.onReceiveError(tag, error);
        }

        public void handleResponse(String tag, String response) {
            resultCallback.handleResponse(tag, response);
            // If handleResponse returned early because serving was false, lastResult still holds
            // its earlier value.
            if (resultCallback.lastResult != null
                    && resultCallback.lastResult.getStriveOrderResultCode() == StriveOrderResultCode.WAIT) {
                markStartTime();
            }
        }
    }

    private class ResultCallback implements NetCallback {
        protected BroadOrderStriveResult lastResult;

        @Override
        public void onReceiveResponse(String tag, Object response) {
            handleResponse(tag, (String) response);
        }

        /**
         * 请求出错时，若仍在服务中则延时重新查询抢单状态
         */
        @Override
        public void onReceiveError(String tag, BaseNetResponse error) {
            if (serving) {
                log(logPrefix + getClass().getSimpleName() + " onReceiveError -> queryOrderStriveStatus");
                scheduleQueryStatus(BroadOrderConstants.retryDelayMillis);
            }
        }

        public void handleResponse(String tag, String response) {
            // Drops replies that arrive after stop().
            if (!serving) {
                log(logPrefix + getClass().getSimpleName()
                        + " onReceiveResponse ignore. (no serving)");
                return;
            }
            // 在请求返回时移除不必要的轮询
            HandlerUtils.remove(queryStatusTask);
            lastResult = BroadOrderStriveResult.parse(response);
            // An empty or unparseable reply counts as a passing failure: a query is scheduled 3000
            // ms later and the listener hears nothing.
            if (lastResult == null) {
                log(logPrefix + getClass().getSimpleName()
                        + " onReceiveResponse ignore. (empty result)");
                scheduleQueryStatus(BroadOrderConstants.retryDelayMillis);
                return;
            }
            // 返回的orderId为空时使用当前订单的orderId
            if (StringUtils.isEmpty(lastResult.getOrderID())) {
                lastResult.setOrderID(order.mOid);
            }
            // SUCCESS, STRIVED_ORDER and ORDER_CANCEL each call one listener method, WAIT keeps
            // polling silently, and any other code goes to onGetOtherStriveResult.
            StriveOrderResultCode code = lastResult.getStriveOrderResultCode();
            if (code == StriveOrderResultCode.SUCCESS) {
                if (striveListener != null) {
                    striveListener.onStriveSucceed(lastResult);
                }
            } else if (code == StriveOrderResultCode.STRIVED_ORDER) {
                // Only STRIVED_ORDER results get the current order attached before the listener
                // sees them.
                bindOrder(lastResult);
                if (striveListener != null) {
                    striveListener.onOrderStrived(lastResult);
                }
            } else if (code == StriveOrderResultCode.ORDER_CANCEL) {
                if (striveListener != null) {
                    striveListener.onOrderCanceled(lastResult);
                }
            } else if (code == StriveOrderResultCode.WAIT) {
                scheduleQueryStatus(BroadOrderConstants.retryDelayMillis);
            } else {
                if (striveListener != null) {
                    striveListener.onGetOtherStriveResult(lastResult);
                }
            }
        }
    }

    private void markStartTime() {
        startTimeMillis = System.currentTimeMillis();
    }

    /**
     * Overridable; by default it links the result to the order passed to strive().
     */
    protected void bindOrder(BroadOrderStriveResult result) {
        result.setOrder(order);
    }

    /**
     * ResultCallback calls at most one of these for each parsed non-WAIT reply.
     */
    public interface StriveListener {

        void onStriveSucceed(BroadOrderStriveResult result);

        void onOrderCanceled(BroadOrderStriveResult result);

        void onOrderStrived(BroadOrderStriveResult result);

        void onGetOtherStriveResult(BroadOrderStriveResult result);

    }

    private static void log(String msg) {
        Logger2.getInstance().d(msg);
    }

    /**
     * Only scheduleQueryStatus changes this, and strive() does not reset it, so the count spans
     * sessions on one instance.
     */
    protected int retryCount = 0;

    private boolean isReady() {
        return true;
    }
}
