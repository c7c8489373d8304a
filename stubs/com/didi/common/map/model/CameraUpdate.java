package com.didi.common.map.model;

/* Stand-in for the DiDi common map SDK's camera update (outside code): a new target, with a zoom or
 * (zoom NaN) keeping the current one. */
public class CameraUpdate {
    private final LatLng target;
    private final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public CameraPosition applyTo(CameraPosition current) {
        return new CameraPosition(target, Float.isNaN(zoom) ? current.zoom : zoom);
    }
}
