/*
 * Callback contract for a Fragment being attached or detached.
 */
package com.sdk.poibase;

import androidx.fragment.app.Fragment;

public interface FragmentListener {
    void onFragmentAttached(Fragment fragment);

    void onFragmentDetached(Fragment fragment);
}
