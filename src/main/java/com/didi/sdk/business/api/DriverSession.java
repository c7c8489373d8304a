/*
 * Wraps UserInfoStore's token, uid, phone and ticket getters one to one. The singleton holds no
 * fields, so a value can change between two calls.
 */
package com.didi.sdk.business.api;

/** The signed-in driver's identity, read from {@link UserInfoStore} on each call ("" when signed out). */
public final class DriverSession {
    private static final DriverSession INSTANCE = new DriverSession();

    public static DriverSession getInstance() {
        return INSTANCE;
    }

    public String token() { return UserInfoStore.getInstance().getToken(); }
    public String driverId() { return UserInfoStore.getInstance().getUid(); }
    public String phoneNumber() { return UserInfoStore.getInstance().getPhone(); }
    public String ticket() { return UserInfoStore.getInstance().getTicket(); }
}
