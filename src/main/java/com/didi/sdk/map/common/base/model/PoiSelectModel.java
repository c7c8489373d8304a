package com.didi.sdk.map.common.base.model;

/**
 * State of the POI-select page that a select listener works on.
 */
public class PoiSelectModel {
}
