/*
 * Marker of the selected POI; startAnimation waits ANIMATION_MS on the main thread and then calls
 * the listener once.
 */
package com.didi.sdk.map.common.base.model;

import com.didi.sdk.map.common.base.widget.CommonPoiSelectMarkerView;
import com.didi.sdk.tools.utils.HandlerUtils;

/**
 * The marker of the selected POI on the home map. Its select animation (a jump) runs for
 * ANIMATION_MS on the UI thread and then tells the listener.
 */
public class HpCommonPoiMarker {
    static final long ANIMATION_MS = 300L;

    public void startAnimation(final CommonPoiSelectMarkerView.AnimationListener listener) {
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null listener still schedules the 300 ms delay, but nothing happens when it
                // ends.
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        }, ANIMATION_MS);
    }
}
