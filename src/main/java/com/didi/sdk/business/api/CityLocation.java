/*
 * Resolves the driver's position and city in one place. getLastLocation prefers LocationStore's
 * cached fix. Otherwise it builds one from the newest last-known fix of the system LocationManager
 * and hands it to the store. The city, lat and lng getters each make their own call to it, so two
 * getters called in a row may read different fixes. The singleton keeps no state of its own.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import com.didi.sdk.foundation.location.LocationStore;

/**
 * The driver's current place, from the device's location source: the cached fix while it is fresh,
 * else the newest last-known fix of its providers, which is then cached. The source hands the city
 * with the fix (extras "city_id", "city_name", "address"); without a fix the city is 0/"" and
 * lat/lng are 0.
 */
public final class CityLocation {
    private static final CityLocation INSTANCE = new CityLocation();

    public static CityLocation getInstance() {
        return INSTANCE;
    }

    /**
     * Scans every provider, enabled or not, and keeps the fix with the largest time; on equal
     * times the first one found stays. Returns null when there is no context, no LocationManager,
     * or no provider with a fix.
     */
    private android.location.Location latest() {
        Context ctx = AppHelper.getInstance().getAppContext();
        LocationManager lm = ctx == null ? null : (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return null;
        android.location.Location best = null;
        for (String p : lm.getProviders(false)) {
            // Each provider is read in its own try, so a SecurityException on one still lets the
            // others be checked.
            try {
                android.location.Location l = lm.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            } catch (SecurityException ignored) {
                // no location permission: no fix
            }
        }
        return best;
    }

    private static Bundle extras(android.location.Location l) {
        // Falls back to an empty bundle, so the keyed reads below get their defaults when the fix
        // has no extras.
        return l.getExtras() == null ? Bundle.EMPTY : l.getExtras();
    }

    /** The last fix, or null when there is none: the cached one while it is fresh, else the newest last-known one. */
    public LocationModel.Location getLastLocation() {
        LocationModel.Location cached = LocationStore.getFreshLocation();
        if (cached != null) return cached;
        android.location.Location l = latest();
        if (l == null) return null;
        Bundle extras = extras(l);
        // The provider name maps to Type ignoring case, so "gps" becomes GPS. A missing city gives
        // id 0 and name "".
        LocationModel.Location fix = new LocationModel.Location(l.getLatitude(), l.getLongitude(), l.getAccuracy(),
                LocationModel.Type.of(l.getProvider()), extras.getString("address", ""),
                extras.getInt("city_id", 0), extras.getString("city_name", ""));
        // Handed back to LocationStore, the same store the cache branch above reads.
        LocationStore.update(fix);
        return fix;
    }

    public int getCityId() {
        LocationModel.Location l = getLastLocation();
        return l == null ? 0 : l.getCityId();
    }

    public String cityName() {
        LocationModel.Location l = getLastLocation();
        return l == null ? "" : l.getCityName();
    }

    public double getLat() {
        LocationModel.Location l = getLastLocation();
        return l == null ? 0 : l.getLatitude();
    }

    public double getLng() {
        LocationModel.Location l = getLastLocation();
        return l == null ? 0 : l.getLongitude();
    }

    /** Nothing in the app switches the source to high-frequency updates. */
    public boolean isHighFrequency() {
        return false;
    }

    /** The system location mode (0 = off). */
    @SuppressWarnings("deprecation")
    public int getLocationMode() {
        Context ctx = AppHelper.getInstance().getAppContext();
        // Reads the deprecated LOCATION_MODE setting, hence the suppression. It returns 0 both
        // without a context and when the setting is absent.
        return ctx == null ? 0 : Settings.Secure.getInt(ctx.getContentResolver(), Settings.Secure.LOCATION_MODE, 0);
    }
}
