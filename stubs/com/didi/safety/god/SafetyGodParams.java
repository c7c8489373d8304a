package com.didi.safety.god;

/* Stand-in for the SafetyGod (face/ID check) SDK's params: where the user is, and who. */
public interface SafetyGodParams {
    double getLatitude();

    double getLongitude();

    String getUserId();
}
