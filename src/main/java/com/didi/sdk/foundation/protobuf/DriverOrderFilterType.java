/*
 * Each constant holds its wire number, and getValue returns it, as ProtoEnum requires for Wire to
 * encode the enum: 0 is DriverOrderFilterTypeAll, 1 is DriverOrderFilterTypeBusiness.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * 司机订单过滤方式 (proto enum)
 */
public enum DriverOrderFilterType implements ProtoEnum {
    /** every order of a filtered status */
    DriverOrderFilterTypeAll(0),
    /** only orders of the criteria's category (business id) */
    DriverOrderFilterTypeBusiness(1);

    private final int value;

    DriverOrderFilterType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
