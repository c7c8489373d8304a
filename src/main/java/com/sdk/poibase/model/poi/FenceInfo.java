package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * A recommendation fence around a POI.
 */
public class FenceInfo implements Serializable {
}
