/*
 * Here start and reload return a boolean, whereas React Native's ReactHost returns a task that
 * completes later.
 */
package com.facebook.react;

import android.app.Activity;

/**
 * Stands in for React Native's ReactHost (react-android), whose JS engine needs native libraries:
 * the host of one JS bundle that follows the lifecycle of the screen showing it.
 */
public interface ReactHost {
    /** Loads the JS bundle; false when it can't be read. */
    boolean start();

    /** Drops the loaded bundle and loads it again. */
    boolean reload(String reason);

    void onHostResume(Activity activity);

    void onHostPause(Activity activity);

    void onHostDestroy(Activity activity);
}
