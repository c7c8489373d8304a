/*
 * Serializable POI fields, with public members named after the server's JSON keys; toString prints
 * only the name, address, coordinates and city id, for logs.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * The POI's base fields, named as in the server's JSON.
 */
public class RpcPoiBaseInfo implements Serializable {
    public String poi_id;
    public String displayname;
    public String address;
    public String addressAll;
    public String fullname;
    public String city_name;
    public int city_id;
    public String srctag;
    public String coordinate_type;
    public String searchId;
    /**
     * Plain doubles default to 0, which RpcPoi treats as no coordinate when both are 0.
     */
    public double lat;
    public double lng;
    public int walkDistance;
    public int walkTime;
    public String confirmPopReason;
    public int confirmPop;
    public int textType;
    public int countDownTime;

    @Override
    public String toString() {
        return "{" + displayname + ", " + address + ", " + lat + "," + lng + ", city=" + city_id + "}";
    }
}
