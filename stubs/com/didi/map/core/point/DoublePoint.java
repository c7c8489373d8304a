package com.didi.map.core.point;

/* Stand-in for the DiDi map/navigation SDK type of this name (outside code): a type only, nothing calls its members. */
public class DoublePoint {
}
