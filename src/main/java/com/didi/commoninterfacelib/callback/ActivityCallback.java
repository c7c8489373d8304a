/*
 * Callback that receives an activity together with a boolean state for it.
 */
package com.didi.commoninterfacelib.callback;

import android.app.Activity;

public interface ActivityCallback {
    void onActivityState(Activity activity, boolean state);
}
