/*
 * Holds a ToastConfig set by init and shows short toasts through a posted task, taking the context
 * from the config or else from AppHelper. The style is read when the posted task runs, so a config
 * replaced before then decides the gravity.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.didi.sdk.business.api.model.toast.ToastConfig;
import com.didi.sdk.business.api.model.toast.ToastStyle;
import com.didi.sdk.tools.utils.HandlerUtils;

/**
 * The app's toast service, set up with a ToastConfig at start: the HH style shows toasts in the
 * middle of the screen, KF (the default) at the bottom. Empty texts are not shown.
 */
public final class ToastHelper {
    private static final ToastHelper INSTANCE = new ToastHelper();
    private volatile ToastConfig config;

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void init(ToastConfig config) {
        this.config = config;
    }

    public int getToastStyle() {
        // The volatile field is read once into a local, so the null check and the use see the same
        // config.
        ToastConfig c = config;
        return c == null ? ToastStyle.KF : c.getToastStyle();
    }

    public void showToast(int resId) {
        Context ctx = context();
        if (ctx != null) showToast(ctx.getString(resId));
    }

    public void showToast(CharSequence text) {
        Context ctx = context();
        // With no context or an empty text, nothing is posted.
        if (ctx == null || TextUtils.isEmpty(text)) return;
        HandlerUtils.post(() -> {
            Toast t = Toast.makeText(ctx, text, Toast.LENGTH_SHORT);
            if (getToastStyle() == ToastStyle.HH) t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
        });
    }

    private Context context() {
        ToastConfig c = config;
        return c != null ? c.getApp() : AppHelper.getInstance().getAppContext();
    }
}
