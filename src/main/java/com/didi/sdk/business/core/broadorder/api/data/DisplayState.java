/*
 * Display flags as int constants: 1 means visible, 0 means hidden.
 */
package com.didi.sdk.business.core.broadorder.api.data;

@SuppressWarnings("unused")
public interface DisplayState {
    int DISPLAY_VISIBLE = 1;
    int DISPLAY_HIDDEN = 0;
}
