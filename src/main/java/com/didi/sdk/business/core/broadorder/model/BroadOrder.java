/*
 * Gson reads the order from JSON into these fields, using the keys in @SerializedName, and the
 * BroadOrderInfo getters expose them. remark, distance and duration use their own names as keys.
 * receivedAtMillis is transient, so JSON neither sets it nor carries it, and it holds the time the
 * object was built. BroadOrderServiceImpl refuses to strive an order that fails isValid.
 */
package com.didi.sdk.business.core.broadorder.model;

import android.text.TextUtils;

import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.core.broadorder.api.data.BroadOrderInfo;
import com.didi.sdk.business.core.broadorder.ninetyonelknobin.BroadCacheApollo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 播单 (Gson model of the order the server broadcasts); it expires BroadCacheApollo's time after it arrived.
 */
public class BroadOrder implements BroadOrderInfo {
    @SerializedName("oid")
    public String mOid;
    @SerializedName("order_type")
    public int orderType;
    @SerializedName("order_level")
    public int orderLevel;
    @SerializedName("is_rush")
    public boolean rushOrder;
    @SerializedName("is_priority")
    public boolean priority;
    @SerializedName("auto_dispatch")
    public boolean autoDispatch;
    @SerializedName("is_reserved")
    public boolean reserved;
    /**
     * Defaults to true, so an order whose JSON lacks is_visible counts as visible; the other
     * booleans default to false.
     */
    @SerializedName("is_visible")
    public boolean visible = true;
    @SerializedName("is_verified")
    public boolean verified;
    @SerializedName("is_selected")
    public boolean selected;
    @SerializedName("start_address")
    public String startAddress;
    @SerializedName("end_address")
    public String endAddress;
    @SerializedName("start_poi")
    public MapServiceProvider.Poi startPoi;
    @SerializedName("end_poi")
    public MapServiceProvider.Poi endPoi;
    /**
     * Null when the JSON has no waypoints, and getWaypoints passes the null on.
     */
    @SerializedName("waypoints")
    public List<MapServiceProvider.Poi> waypoints;
    public String remark;
    /**
     * distance and duration are 0 when missing from the JSON.
     */
    public int distance;
    public int duration;
    @SerializedName("order_source")
    public int orderSource;
    /** when the app got the order; Gson runs this initializer through the no-arg constructor */
    public transient long receivedAtMillis = System.currentTimeMillis();

    public BroadOrder() {
    }

    public String getOrderId() {
        return mOid;
    }

    @Override
    public boolean isExpired() {
        // Example: an order received at 10000 ms with an expiry of 30000 ms is still fresh at
        // exactly 40000 ms, because the test is strictly greater than, and expired after that. The
        // expiry is read on every call, so a changed value also applies to orders already held.
        return System.currentTimeMillis() - receivedAtMillis > BroadCacheApollo.getCacheExpireTimeMs();
    }

    @Override
    public boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike, so an order without an oid is invalid at any
        // age.
        return !TextUtils.isEmpty(mOid) && !isExpired();
    }

    @Override public String getOrderNo() { return mOid; }
    @Override public int getOrderType() { return orderType; }
    @Override public int getOrderLevel() { return orderLevel; }
    @Override public boolean isRushOrder() { return rushOrder; }
    @Override public boolean isPriority() { return priority; }
    @Override public String getStartAddress() { return startAddress; }
    @Override public boolean isAutoDispatch() { return autoDispatch; }
    @Override public boolean isReserved() { return reserved; }
    @Override public boolean isVisible() { return visible; }
    @Override public String getEndAddress() { return endAddress; }
    @Override public List<MapServiceProvider.Poi> getWaypoints() { return waypoints; }
    @Override public String getRemark() { return remark; }
    @Override public boolean isVerified() { return verified; }
    @Override public boolean isSelected() { return selected; }
    @Override public int getDistance() { return distance; }
    @Override public MapServiceProvider.Poi getStartPoi() { return startPoi; }
    @Override public int getOrderSource() { return orderSource; }
    @Override public int getDuration() { return duration; }
    @Override public MapServiceProvider.Poi getEndPoi() { return endPoi; }
}
