package com.sdk.poibase;

/**
 * Callback the address page is given by its host (held in PoiSelectParam).
 */
public interface SearchTextCallback {
}
