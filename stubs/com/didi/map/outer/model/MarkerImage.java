package com.didi.map.outer.model;

/* Stand-in for the DiDi map/navigation SDK type of this name (outside code): a type only, nothing calls its members. */
public class MarkerImage {
}
