/*
 * Holds the AnimationListener callback that HpCommonPoiMarker calls once its delay ends.
 */
package com.didi.sdk.map.common.base.widget;

/**
 * The view of the POI-select marker.
 */
public class CommonPoiSelectMarkerView {
    /** Told when the marker's animation has finished. */
    public interface AnimationListener {
        void onAnimationEnd();
    }
}
