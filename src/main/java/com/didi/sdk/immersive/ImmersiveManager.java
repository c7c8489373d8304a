/*
 * Process-wide holder for one ActivityListener, reached through a lazily created singleton;
 * getInstance is synchronized so concurrent first calls get the same instance.
 */
package com.didi.sdk.immersive;

import android.app.Activity;

public class ImmersiveManager {
    public static ImmersiveManager instance;
    private ImmersiveManager(){}
    /**
     * Public and unsynchronized, and null until a listener is set.
     */
    public ActivityListener listener;

    public static synchronized ImmersiveManager getInstance(){
        if (instance == null) {
            instance = new ImmersiveManager();
        }
        return instance;
    }

    public ActivityListener getListener() {
        return listener;
    }

    public void setListener(ActivityListener listener) {
        this.listener = listener;
    }

    public interface ActivityListener{
        void onActivity(Activity activity);
    }
}
