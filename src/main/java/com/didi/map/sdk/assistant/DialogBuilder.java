/*
 * Collects an optional content view and dismiss listener through chained setters, then build makes
 * an AssistantDialog for the given Context and applies only the values that were set, so unset
 * ones keep the dialog's defaults.
 */
package com.didi.map.sdk.assistant;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 弹窗Dialog
 */
public class DialogBuilder {

    private View contentView;
    private DialogInterface.OnDismissListener dismissListener;

    public static DialogBuilder create() {
        return new DialogBuilder();
    }

    public DialogBuilder setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * Each call creates a new dialog, and null fields are skipped rather than passed on.
     */
    public AssistantDialog build(Context context) {
        AssistantDialog dialog = new AssistantDialog(context);
        if (contentView != null) {
            dialog.setContentView(contentView);
        }
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        return dialog;
    }
}
