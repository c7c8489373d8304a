/*
 * Carries one immutable outcome code, one of the values listed on the class.
 */
package com.sdk.address.address;

/**
 * Outcome of checking an address param: 1 ok, 2 no param, 5 no current address, 8 no target.
 */
public class AddressCheckResult {
    public final int code;

    public AddressCheckResult(int code) {
        this.code = code;
    }
}
