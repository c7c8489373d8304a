/*
 * Serializable holder for the POI's optional start-point bubble; the field is null until set.
 */
package com.sdk.poibase.model;

import com.sdk.poibase.model.startpoint.StartBubbleInfo;

import java.io.Serializable;

/**
 * The POI's extended info: the start-point bubble.
 */
public class RpcPoiExtendInfo implements Serializable {
    public StartBubbleInfo startBubbleInfo;
}
