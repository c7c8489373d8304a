/*
 * Checks that CachedLocation keeps the last fix and treats it as fresh for a window measured on
 * the system clock. A separate fresh flag is cleared by reset, and an update with a
 * zero-coordinate fix does not set it.
 */
package com.didi.sdk.foundation.location;

import static org.junit.Assert.*;

import android.os.SystemClock;
import com.didi.sdk.business.api.LocationModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CachedLocationTest {
    @Test
    public void cachedFixIsFreshFor35Seconds() {
        CachedLocation cache = new CachedLocation();
        assertFalse(cache.isFresh());
        LocationModel.Location fix = new LocationModel.Location(39.9, 116.4, 5f, LocationModel.Type.GPS, "A", 1, "");
        cache.update(fix);
        assertTrue(cache.isFresh());
        assertTrue(cache.isFreshFlag());
        cache.reset();
        assertFalse(cache.isFreshFlag());
        assertTrue(cache.isFresh()); // reset clears only the flag
        // Moves the clock 36000 ms past the update, which is beyond the window, while the stored
        // fix stays the same object.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 36000L);
        assertFalse(cache.isFresh());
        assertSame(fix, cache.getLastLocation());
        cache.update(new LocationModel.Location(0, 0, 5f, LocationModel.Type.GPS, "", 0, ""));
        assertFalse(cache.isFreshFlag());
    }
}
