/*
 * Sets the activity window's status bar either transparent, with content laid out beneath it, or
 * white, and looks up the status bar height. Both styling paths finish in setSystemUiFlags, which
 * toggles the light-status-bar bit and optionally the fullscreen-layout bit. The height is stored
 * in a shared static after the first successful lookup.
 */
package com.sdk.address.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar utility for managing transparent status bar and status bar height calculation
 */
public class StatusBarUtil {

    /**
     * Zero means not yet resolved. The field is public and mutable, so any write changes what
     * every later getStatusBarHeight call returns.
     */
    public static int cachedStatusBarHeight = 0;

    private StatusBarUtil() {
    }


    public static void setTransparentStatusBar(Activity activity) {
        setTransparentStatusBar(activity, false);
    }

    /**
     * isDarkMode true clears the light-status-bar flag, giving light icons; false sets it, giving
     * dark icons.
     */
    public static void setTransparentStatusBar(Activity activity, boolean isDarkMode) {
        if (activity == null) {
            return;
        }
        applyStatusBarFlags(activity, isDarkMode);
    }

    public static void setWhiteStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window != null) {
            window.setStatusBarColor(Color.WHITE);
            // Passing false only skips adding LAYOUT_FULLSCREEN; a fullscreen flag set earlier
            // stays on. The light-status-bar flag is forced on, so icons draw dark over the white
            // bar.
            setSystemUiFlags(window.getDecorView(), false, false);
        }
    }

    private static void applyStatusBarFlags(Activity activity, boolean isDarkMode) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // This replaces the whole visibility value, dropping earlier flags. setSystemUiFlags
            // runs afterwards and adds its bit to this value; run in the other order, its bit
            // would be wiped.
            window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setSystemUiFlags(window.getDecorView(), isDarkMode, true);
    }

    private static void setSystemUiFlags(View decorView, boolean isDarkMode, boolean extendLayoutInFullscreen) {
        if (decorView == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        // Starts from the current flags and changes only the named bits, so unrelated flags
        // survive.
        int systemUiVisibility = decorView.getSystemUiVisibility();

        if (extendLayoutInFullscreen) {
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }

        if (isDarkMode) {
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }

        decorView.setSystemUiVisibility(systemUiVisibility);
    }

    public static int getStatusBarHeight(Context context) {
        if (cachedStatusBarHeight > 0) {
            return cachedStatusBarHeight;
        }

        // If the identifier lookup fails, 0 is returned and nothing is cached, so later calls
        // retry. Once a value such as 72 px is cached, context is no longer used. context must be
        // non-null while nothing is cached.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            cachedStatusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        return cachedStatusBarHeight;
    }
}
