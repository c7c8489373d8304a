/*
 * Declares the callbacks a scene receives from start through destroy, plus enter, leave and
 * dismiss.
 */
package com.didi.map.sdk.assistant;

public interface SceneLifecycle {
    void onStart();

    void onResume();

    void onStop();

    void onStateChanged(boolean active);

    void onPause();

    void onDestroy();

    void onEnter();

    void onLeave();

    void onDismiss();
}
