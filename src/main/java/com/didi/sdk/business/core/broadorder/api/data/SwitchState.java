/*
 * Switch flags as int constants: 1 means on, 0 means off.
 */
package com.didi.sdk.business.core.broadorder.api.data;

@SuppressWarnings("unused")
public interface SwitchState {
    int SWITCH_ON = 1;
    int SWITCH_OFF = 0;
}
