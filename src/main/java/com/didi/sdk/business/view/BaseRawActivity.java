/*
 * A FragmentActivity base whose static getTopActivity just asks AppHelper, so any class can reach
 * the top activity without holding an activity itself.
 */
package com.didi.sdk.business.view;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.AppHelper;

/** Base of the app's plain activities; knows the activity on top. */
public class BaseRawActivity extends FragmentActivity {
    /** The top alive activity, null when none is left. */
    public static Activity getTopActivity() {
        return AppHelper.getInstance().getTopActivity();
    }
}
