package com.didi.sdk.business.api;

/**
 * The current city and coordinates that requests carry; read from CityLocation on every call.
 */
public final class LocationInfo {
    private static final LocationInfo INSTANCE = new LocationInfo();

    public static LocationInfo getInstance() {
        return INSTANCE;
    }

    public int getCityId() {
        return CityLocation.getInstance().getCityId();
    }

    public double getLat() {
        return CityLocation.getInstance().getLat();
    }

    public double getLng() {
        return CityLocation.getInstance().getLng();
    }
}
