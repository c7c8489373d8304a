package com.didi.security.wireless.adapter;

/* Stand-in for the DiDi security SDK's (wireless adapter) callback: who the user is, and the init result. */
public interface SecurityCallback {
    String getPhone();

    String getUid();

    String getTicket();

    void onInit(int code);
}
