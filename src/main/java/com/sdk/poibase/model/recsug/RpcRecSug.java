/*
 * Serializable wrapper for the POI list answering a search text; result may be null.
 */
package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;
import java.util.List;

/**
 * Recommendations and suggestions for a search text.
 */
public class RpcRecSug implements Serializable {
    public List<RpcPoi> result;
}
