package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * A station (airport, rail) a POI belongs to.
 */
public class StationInfo implements Serializable {
}
