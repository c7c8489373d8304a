/*
 * Server POI model whose checks gate its use: isBaseInfoValid wants base info with a coordinate in
 * range and not exactly 0,0, and isValid also wants a display name.
 */
package com.sdk.poibase.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A POI as the POI server sends it: its base info, extended info and the search that found it.
 */
public class RpcPoi implements Serializable {
    public RpcPoiBaseInfo base_info;
    public RpcPoiExtendInfo extend_info;
    public String searchId;

    /** Base info present with a usable coordinate (in range and not 0,0). */
    public boolean isBaseInfoValid() {
        // For example, lat 91 fails, lat 0 with lng 0 fails, and lat 0 with lng 10 passes.
        return base_info != null && Math.abs(base_info.lat) <= 90 && Math.abs(base_info.lng) <= 180
                && (base_info.lat != 0 || base_info.lng != 0);
    }

    /** A usable coordinate and a name to show. */
    public boolean isValid() {
        return isBaseInfoValid() && !TextUtils.isEmpty(base_info.displayname);
    }

    @Override
    public String toString() {
        return "RpcPoi{valid=" + isBaseInfoValid() + ", base_info=" + base_info + ", searchId=" + searchId + '}';
    }
}
