/*
 * Describes one waypoint on a route: its POI, its city, its address type, whether it has been
 * passed and whether it may be edited.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

/**
 * 途径点对象
 */
public class WayPointDataPair implements Serializable{
    private static final long serialVersionUID = 44383079964702234L;

    public int addressType;
    public boolean isHasPass = false; //是否经过
    public RpcPoi rpcPoi;
    public RpcCity rpcCity;
    public boolean isEnableEdit = true;  //是否可以对途经点进行编辑
    /**
     * recSource and sugSource are static and non-final, so all instances share them and they are
     * not part of serialized state. sourceType, which defaults to empty, is the per-instance
     * field.
     */
    public static String recSource = "rec"; //途经点来源：推荐
    public static String sugSource = "sug"; //途经点来源：sug
    public String sourceType = "";

    public WayPointDataPair(){}

    public WayPointDataPair(int addressType, boolean isHasPass,  RpcPoi rpcPoi){
        this.addressType = addressType;
        this.isHasPass = isHasPass;
        this.rpcPoi = rpcPoi;
    }

    @Override
    public String toString() {
        // Shows only addressType and the POI, and prints the text null when no POI is set.
        return "WayPointDataPair{" +
                "addressType=" + addressType +
                ", mRpcPoi=" + (rpcPoi == null ? "null" :rpcPoi)  +
                '}';
    }
}
