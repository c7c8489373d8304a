/*
 * A mutable bean for one stored search-history address. Its POI fields mirror those of
 * RpcPoiBaseInfo, such as displayName for displayname and poiId for poi_id. The storing side adds
 * the time, session, source type and extra text through setters.
 */
package com.sdk.address.address.storage;

/**
 * One stored address (search history): the POI's fields plus when, in which session and from which
 * source it was stored.
 */
public class AddressRecord {
    /**
     * Primitive fields start at 0 and object fields at null until their setter runs, so an unset
     * city reads as id 0.
     */
    private int cityId;
    private String cityName;
    private String address;
    private String addressAll;
    private String displayName;
    private String fullName;
    /**
     * Latitude and longitude as raw doubles, meaningful only together with coordinateType.
     */
    private double lat;
    private double lng;
    private String coordinateType;
    private String poiId;
    /**
     * The search that found the POI, like searchId on RpcPoi.
     */
    private String searchId;
    /**
     * The time the record was stored; the class keeps whatever value its caller passes, with no
     * unit check.
     */
    private long timestamp;
    private String sessionId;
    private int sourceType;
    private String extra;

    public int getCityId() { return cityId; }
    public void setCityId(int cityId) { this.cityId = cityId; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getAddressAll() { return addressAll; }
    public void setAddressAll(String addressAll) { this.addressAll = addressAll; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getFullName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLng() { return lng; }
    public void setLng(double lng) { this.lng = lng; }
    public String getCoordinateType() { return coordinateType; }
    public void setCoordinateType(String coordinateType) { this.coordinateType = coordinateType; }
    public String getPoiId() { return poiId; }
    public void setPoiId(String poiId) { this.poiId = poiId; }
    public String getSearchId() { return searchId; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public void setSourceType(int sourceType) { this.sourceType = sourceType; }
    public void setExtra(String extra) { this.extra = extra; }
}
