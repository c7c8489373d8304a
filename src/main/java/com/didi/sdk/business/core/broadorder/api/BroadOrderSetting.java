/*
 * Holds the switch value, off by default; the setter returns this so calls can be chained.
 */
package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.core.broadorder.api.data.SwitchState;

/**
 * 听单设置: the broad-order switch (SwitchState)
 */
public class BroadOrderSetting {
    private int switchState = SwitchState.SWITCH_OFF;

    public int getSwitchState() {
        return switchState;
    }

    /**
     * Accepts any int, but only SWITCH_ON opens broad orders.
     */
    public BroadOrderSetting setSwitchState(int switchState) {
        this.switchState = switchState;
        return this;
    }
}
