/*
 * DialogFragment base whose show and dismiss check the fragment's state first, so a call at the
 * wrong moment is skipped instead of committing.
 */
package com.didi.sdk.tools.widgets;

import android.app.Dialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's dialogs: shows once per manager and never after the state is saved.
 */
public class BaseDialogFragment extends DialogFragment {

    public boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    public void show(FragmentManager manager) {
        // Committing after the manager saved its state would throw, and an added fragment would be
        // added twice.
        if (manager == null || manager.isStateSaved() || isAdded()) {
            return;
        }
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void dismiss() {
        if (isAdded()) {
            // Allowing state loss lets a dismiss after onSaveInstanceState go through without
            // throwing.
            dismissAllowingStateLoss();
        }
    }
}
