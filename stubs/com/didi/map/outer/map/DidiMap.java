package com.didi.map.outer.map;

/* Stand-in for the DiDi map/navigation SDK type of this name (outside code): a type only, nothing calls its members. */
public class DidiMap {
    public interface OnMapLoadedListener {
        void onMapLoaded();
    }
}
