/*
 * Read-only view of one order as used by the broad-order API: number, type, level, source, status
 * flags, addresses, start, end and waypoint POIs, distance and duration.
 */
package com.didi.sdk.business.core.broadorder.api.data;

import com.didi.sdk.business.api.MapServiceProvider;

import java.util.List;

@SuppressWarnings("unused")
public interface BroadOrderInfo {
    /**
     * Interface constant, implicitly public static final, so every implementation sees the value
     * 2.
     */
    int VERSION = 2;

    String getOrderNo();

    int getOrderType();

    int getOrderLevel();

    boolean isRushOrder();

    boolean isPriority();

    String getStartAddress();

    boolean isAutoDispatch();

    boolean isReserved();

    boolean isVisible();

    boolean isValid();

    String getEndAddress();

    List<MapServiceProvider.Poi> getWaypoints();

    String getRemark();

    boolean isVerified();

    boolean isSelected();

    int getDistance();

    MapServiceProvider.Poi getStartPoi();

    boolean isExpired();

    int getOrderSource();

    int getDuration();

    MapServiceProvider.Poi getEndPoi();
}
