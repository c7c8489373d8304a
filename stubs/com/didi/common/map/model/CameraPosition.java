package com.didi.common.map.model;

/* Stand-in for the DiDi common map SDK's camera position (outside code): target and zoom. */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
