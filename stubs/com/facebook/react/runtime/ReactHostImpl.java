package com.facebook.react.runtime;

import android.app.Activity;
import android.util.Log;

import com.facebook.react.ReactHost;

import java.io.File;
import java.nio.file.Files;

/**
 * Stands in for React Native's bridgeless host (react-android's ReactHostImpl). With no JS engine
 * it reads the bundle file and keeps the host state the screen's lifecycle sets.
 */
public class ReactHostImpl implements ReactHost {
    public static final int STATE_NONE = 0, STATE_RESUMED = 1, STATE_PAUSED = 2, STATE_DESTROYED = 3;
    private final File bundleFile;
    private String source;
    private int hostState = STATE_NONE;

    public ReactHostImpl(File bundleFile) {
        this.bundleFile = bundleFile;
    }

    @Override
    public synchronized boolean start() {
        try {
            // Only reads the bundle as UTF-8 text and answers on return, whereas React Native's
            // ReactHostImpl runs it in a JS runtime and reports through a task.
            source = new String(Files.readAllBytes(bundleFile.toPath()), "UTF-8");
            return true;
        } catch (Exception e) {
            Log.w("ReactHost", "bundle not loaded: " + bundleFile, e);
            source = null;
            return false;
        }
    }

    @Override
    public synchronized boolean reload(String reason) {
        source = null;
        return start();
    }

    /** The loaded bundle's source, or null when none is loaded. */
    public synchronized String getSource() {
        return source;
    }

    public int getHostState() {
        return hostState;
    }

    @Override
    public void onHostResume(Activity activity) {
        hostState = STATE_RESUMED;
    }

    @Override
    public void onHostPause(Activity activity) {
        hostState = STATE_PAUSED;
    }

    @Override
    public void onHostDestroy(Activity activity) {
        hostState = STATE_DESTROYED;
        source = null;
    }
}
