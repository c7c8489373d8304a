package com.didi.sdk.push;

/** Stands in for the DiDi push SDK's connection options: the token it connected with. */
public final class PushOption {
    String token;

    public String getToken() {
        return token;
    }
}
