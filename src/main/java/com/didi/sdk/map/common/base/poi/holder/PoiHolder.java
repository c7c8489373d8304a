/*
 * Pairs a start POI with the listener that reselects it; refresh hands this holder itself back to
 * the listener.
 */
package com.didi.sdk.map.common.base.poi.holder;

import com.sdk.poibase.model.RpcPoi;

/**
 * Holds the start POI of the map and the listener that selects it again on refresh.
 */
public class PoiHolder {
    private final RpcPoi startPoi;
    private final OnSelectListener listener;

    public PoiHolder(RpcPoi startPoi, OnSelectListener listener) {
        this.startPoi = startPoi;
        this.listener = listener;
    }

    public RpcPoi getStartPoi() {
        return startPoi;
    }

    /** A refresh needs a listener and a start POI with a usable coordinate. */
    public boolean canRefresh() {
        return listener != null && startPoi != null && startPoi.isBaseInfoValid();
    }

    /**
     * Call only after canRefresh() returns true; with a null listener this throws
     * NullPointerException.
     */
    public void refresh() {
        listener.onSelect(this);
    }

    public interface OnSelectListener {
        void onSelect(PoiHolder holder);
    }
}
