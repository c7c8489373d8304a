package com.didi.sdk.push;

/** Stands in for the DiDi push SDK's connection callback: link state changes and kick-offs. */
public interface PushConnectionListener {
    void onStateChanged(int state);

    /** The server closed this link because the account signed in elsewhere; code is its reason. */
    void onKickOff(int code);
}
