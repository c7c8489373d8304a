/*
 * Keeps the latest location fix in memory with the elapsed-realtime moment it arrived, and answers
 * two separate freshness questions. update stores the fix and time and sets a flag from the fix's
 * validity, while reset clears only that flag. isFresh instead checks the fix's age against 35
 * seconds, or 2 seconds in high-frequency mode.
 */
package com.didi.sdk.foundation.location;

import android.os.SystemClock;

import com.didi.sdk.business.api.CityLocation;
import com.didi.sdk.business.api.LocationModel;

final class CachedLocation {
    private volatile boolean fresh = false;
    private long updateTime;
    private LocationModel.Location lastLocation;

    public void update(LocationModel.Location location) {
        updateTime = SystemClock.elapsedRealtime();
        // Logs only the first fix or a change of location type.
        if (lastLocation == null || location.getType() != lastLocation.getType()) {
            LocationLogger.log("onLocationChanged: " + location.getAddress() + ", " + location.getType() + "("
                    + location.getLatitude() + "," + location.getLongitude() + ")" + ", updateTime = " + updateTime);
        }
        lastLocation = location;
        fresh = location.isValid();
    }

    public void reset() {
        LocationLogger.log("CachedLocation reset");
        fresh = false;
    }

    public boolean isFresh() {
        // Example: outside high-frequency mode, a fix updated 30000 ms ago is fresh and one
        // updated 36000 ms ago is not.
        return null != this.lastLocation && (SystemClock.elapsedRealtime() - updateTime <= getMaxAgeMillis());
    }

    // Cached location expires much sooner while high-frequency mode is on.
    private long getMaxAgeMillis() {
        return !CityLocation.getInstance().isHighFrequency() ? 35000L : 2000L;
    }

    public boolean isFreshFlag() {
        return fresh;
    }

    public LocationModel.Location getLastLocation() {
        return lastLocation;
    }

    @Override
    public String toString() {
        return "KfLocationInMemory{" +
                "latestLocation=" + lastLocation +
                ", updateTime=" + updateTime +
                '}';
    }
}
