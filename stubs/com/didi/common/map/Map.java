package com.didi.common.map;

import android.os.Handler;
import android.os.Looper;

import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.CameraUpdate;

/*
 * Stand-in for the DiDi common map SDK's map (outside code; no renderer here): keeps the camera in
 * memory. moveCamera applies an update at once; animateCamera applies it when its duration has run
 * on the main looper, unless stopAnimation cancels it first.
 */
public class Map {
    private CameraPosition camera = new CameraPosition(new com.didi.common.map.model.LatLng(0, 0), 15f);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable running;
    private CancelableCallback runningCallback;

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
    }

    public void animateCamera(final CameraUpdate update, int durationMs, final CancelableCallback callback) {
        stopAnimation();
        runningCallback = callback;
        running = new Runnable() {
            @Override
            public void run() {
                running = null;
                runningCallback = null;
                moveCamera(update);
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        handler.postDelayed(running, Math.max(0, durationMs));
    }

    public void stopAnimation() {
        if (running != null) {
            handler.removeCallbacks(running);
            running = null;
            CancelableCallback cb = runningCallback;
            runningCallback = null;
            if (cb != null) {
                cb.onCancel();
            }
        }
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
