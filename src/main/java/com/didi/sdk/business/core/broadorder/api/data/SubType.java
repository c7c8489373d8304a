/*
 * Two int sub-type constants, with values 3 and 4.
 */
package com.didi.sdk.business.core.broadorder.api.data;

@SuppressWarnings("unused")
public interface SubType {
    int SUB_TYPE_3 = 3;
    int SUB_TYPE_4 = 4;
}
