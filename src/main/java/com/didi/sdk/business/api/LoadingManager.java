/*
 * Keeps at most one loading dialog. showLoading picks an activity and shows a non-cancelable
 * progress dialog unless one is already showing; hideLoading dismisses the dialog and forgets it.
 * Both do their work inside posted tasks.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import com.didi.sdk.tools.utils.HandlerUtils;

import java.lang.ref.WeakReference;

/**
 * The app's one loading dialog: shown over the attached activity (the top one when that is gone)
 * and hidden again, always on the main thread.
 */
public final class LoadingManager {
    private static final LoadingManager INSTANCE = new LoadingManager();
    /**
     * Weak, so an attached activity that is destroyed can still be collected.
     */
    private WeakReference<Activity> attached = new WeakReference<>(null);
    private Dialog dialog;

    public static LoadingManager getInstance() {
        return INSTANCE;
    }

    /** The activity the next showLoading() uses. */
    public void attach(Activity activity) {
        attached = new WeakReference<>(activity);
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(Activity activity) {
        HandlerUtils.post(() -> {
            Activity a = activity != null ? activity : attached.get();
            // A dead attached activity falls back to the top activity only when no activity was
            // passed in. A dead activity passed in shows nothing.
            if (activity == null && !ActivityService.getInstance().isActivityAlive(a)) a = AppHelper.getInstance().getTopActivity();
            if (!ActivityService.getInstance().isActivityAlive(a) || isShowing()) return;
            dialog = new Dialog(a);
            dialog.setCancelable(false);
            dialog.setContentView(new ProgressBar(a));
            dialog.show();
        });
    }

    public void hideLoading() {
        HandlerUtils.post(() -> {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            dialog = null;
        });
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
