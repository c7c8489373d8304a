/*
 * Runs the broad-order flow end to end. strive stops the running strive, caches the new order,
 * tells the listeners onOrderStart, then starts the striver with a callback that hands results
 * back to the StriveOrderHandler methods here. Every result passes through finish, which stops the
 * striver and clears the cache before the listeners hear the outcome, so a listener that calls
 * hasPendingOrder sees none.
 */
package com.didi.sdk.business.core.broadorder;

import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.api.serving.ServingManager;
import com.didi.sdk.business.api.serving.constants.ServingInfo;
import com.didi.sdk.business.api.serving.constants.ServingMode;
import com.didi.sdk.business.api.serving.constants.ServingOrder;
import com.didi.sdk.business.api.serving.constants.ServingStatus;
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessConfig;
import com.didi.sdk.business.core.broadorder.api.BroadOrderService;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.business.core.broadorder.model.StriveMode;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 抢单数据: the pending (being strived) order in its cache, the striver and the order listeners.
 * It handles the strive results: success starts serving the order, any other result drops it.
 */
public final class BroadOrderStore implements StriveOrderHandler {
    private static final String TAG = "BroadOrderStore";
    /**
     * Created eagerly, so getInstance never returns null; config stays null until init is called.
     */
    private static final BroadOrderStore INSTANCE = new BroadOrderStore();
    private final Cache cache = new Cache();
    private final BroadOrderStriver striver = new BroadOrderStriver();
    /**
     * Copy-on-write, so a listener may register another during a notification, and each loop walks
     * the list as it was when the loop began.
     */
    private final CopyOnWriteArrayList<BroadOrderService.BroadOrderListener> listeners =
            new CopyOnWriteArrayList<>();

    /**
     * BroadOrderLauncher reads the app from this, so init must run before any launcher call.
     */
    private volatile BroadOrderBusinessConfig config;

    public static BroadOrderStore getInstance() {
        return INSTANCE;
    }

    /** DriverApplication hands the config over at start */
    public void init(BroadOrderBusinessConfig config) {
        this.config = config;
    }

    public BroadOrderBusinessConfig getConfig() {
        return config;
    }

    public Cache getCache() {
        return cache;
    }

    public BroadOrderStriver getStriver() {
        return striver;
    }

    public boolean hasPendingOrder() {
        return cache.getOrder() != null;
    }

    public void addListener(BroadOrderService.BroadOrderListener listener) {
        // addIfAbsent keeps each listener once, so registering it again does not get it notified
        // twice.
        listeners.addIfAbsent(listener);
    }

    /** caches the order and strives it; results come back to this store */
    public void strive(BroadOrder order, StriveMode mode) {
        // Stops the previous strive before the cache is replaced, because finish clears the cache
        // whichever order a result names.
        striver.stop();
        cache.order = order;
        for (BroadOrderService.BroadOrderListener l : listeners) {
            l.onOrderStart();
        }
        // Each strive gets a new callback that wraps this store as its handler.
        striver.strive(order, mode, new BroadOrderStriver.StriveOrderCallback(this));
    }

    /** shows the cached order again on return to the foreground; nothing is left to show for null */
    public void restore(BroadOrder order) {
        Logger2.getInstance().info(TAG, "restore " + (order == null ? null : order.mOid));
        // Unlike strive, this neither stops nor starts the striver. Null clears the cache without
        // telling the listeners.
        cache.order = order;
        if (order != null) {
            for (BroadOrderService.BroadOrderListener l : listeners) {
                l.onOrderStart();
            }
        }
    }

    @Override
    public void onStriveSucceed(BroadOrderStriveResult result) {
        // finish runs first, so listeners in onOrderFinish see an empty cache and a serving
        // session already set from the result's order id.
        finish(result);
        ServingManager.getInstance().getServingSession().setServingInfo(new ServingOrder(
                result.getOrderID(), ServingStatus.CODE_1, ServingMode.MODE_IMMERSIVE, ServingInfo.STATE_SERVING));
        for (BroadOrderService.BroadOrderListener l : listeners) {
            l.onOrderFinish();
        }
    }

    @Override
    public void onOrderStrived(BroadOrderStriveResult result) {
        // An order taken by another strive is handled exactly like a cancel: the listeners get
        // onOrderCancel.
        onOrderCanceled(result);
    }

    @Override
    public void onOrderCanceled(BroadOrderStriveResult result) {
        finish(result);
        for (BroadOrderService.BroadOrderListener l : listeners) {
            l.onOrderCancel();
        }
    }

    private void finish(BroadOrderStriveResult result) {
        // A server errno logs as FAIL, because getStriveOrderResultCode maps any errno other than
        // 0 to FAIL.
        Logger2.getInstance().info(TAG, "strive result " + result.getStriveOrderResultCode() + " " + result.getOrderID());
        striver.stop();
        // Clears whatever order is cached, without comparing it to the result's id.
        cache.order = null;
    }

    /** 抢单缓存 */
    public final class Cache {
        /**
         * Written only by the store's strive, restore and finish; volatile, so getOrder on any
         * thread sees the latest write.
         */
        private volatile BroadOrder order;

        public BroadOrder getOrder() {
            return order;
        }

        /** hands a result for the cached order to the store, as the striver does */
        public void post(BroadOrderStriveResult result) {
            BroadOrderStriver.StriveOrderCallback callback = new BroadOrderStriver.StriveOrderCallback(BroadOrderStore.this);
            // SUCCESS, STRIVED_ORDER and ORDER_CANCEL reach this store through the callback. FAIL
            // and WAIT go to onGetOtherStriveResult.
            switch (result.getStriveOrderResultCode()) {
                case SUCCESS:
                    callback.onStriveSucceed(result);
                    break;
                case STRIVED_ORDER:
                    callback.onOrderStrived(result);
                    break;
                case ORDER_CANCEL:
                    callback.onOrderCanceled(result);
                    break;
                default:
                    callback.onGetOtherStriveResult(result);
            }
        }
    }
}
