/*
 * Serializable city model carrying only the numeric city id.
 */
package com.sdk.poibase.model.city;

import java.io.Serializable;

/**
 * A city from the POI server.
 */
public class RpcCity implements Serializable {
    public int cityId;
}
