package com.didi.navi.outer.navigation;

/* Stand-in for the DiDi map/navigation SDK type of this name (outside code): a type only, nothing calls its members. */
public interface GuideListener {
}
