/*
 * Pairs a chosen POI with its city, address type and source type for a start or end point.
 * hasRpcPoi decides whether the pair counts as a real address. clone and copyPair give a shallow
 * copy that shares the POI and city objects with the original.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

/**
 * 选择起终点POI信息
 */
public class PoiSelectPointPair implements Serializable, Cloneable {
    private static final long serialVersionUID = -8924097149589702118L;
    public int addressType;
    public RpcPoi rpcPoi;
    public int sourceType;  //地址来源类型
    public RpcCity rpcCity;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyPair();
    }

    public PoiSelectPointPair() {

    }

    public PoiSelectPointPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }

    /**
     * Requires both a POI and valid base info, so an empty pair, or one with incomplete base info,
     * reads as no address.
     */
    public boolean hasRpcPoi() {
        return rpcPoi != null && rpcPoi.isBaseInfoValid();
    }

    /**
     * On a clone failure the stack trace is printed and null is returned. Because the class is
     * Cloneable, Object.clone does not raise that exception here.
     */
    public PoiSelectPointPair copyPair() {
        PoiSelectPointPair copypair = null;
        try {
            copypair = (PoiSelectPointPair) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copypair;
    }

    @Override
    public String toString() {
        return "PoiSelectPointPair{" +
                "addressType=" + addressType +
                ", rpcPoi=" + rpcPoi +
                ", sourceType=" + sourceType +
                ", rpcCity=" + rpcCity +
                '}';
    }
}
