/*
 * Keeps one dialog at a time per FragmentManager. show either displays a dialog and records it in
 * showing, or queues it in waiting while the tracked dialog is still added to that same manager.
 * When the tracked dialog reaches ON_DESTROY, it calls showNext, which feeds queued entries back
 * into show.
 */
package com.didi.sdk.business.view;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the app's dialogs one at a time per screen: while one is on screen there the others wait,
 * the highest priority first, and the next one shows when it goes away.
 */
public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();
    private final List<Object[]> waiting = new ArrayList<>();
    private DialogFragment showing;

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    /** Returns false when the dialog can't be shown (no manager, or its state is already saved). */
    public boolean show(FragmentManager manager, DialogFragment dialog, int priority) {
        if (manager == null || manager.isStateSaved()) {
            return false;
        }
        if (showing != null && showing.isAdded() && showing.getParentFragmentManager() == manager) {
            int i = 0;
            // Passing every entry of equal or higher priority keeps waiting sorted from high to
            // low, with ties first in, first out. With 5, 3, 3 waiting, a new 3 goes last and a
            // new 4 goes to index 1.
            while (i < waiting.size() && (int) waiting.get(i)[2] >= priority) {
                i++;
            }
            waiting.add(i, new Object[]{manager, dialog, priority});
            return true;
        }
        showing = dialog;
        dialog.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && showing == dialog) {
                showing = null;
                showNext();
            }
        });
        dialog.show(manager, dialog.getClass().getName());
        return true;
    }

    private void showNext() {
        while (!waiting.isEmpty()) {
            Object[] next = waiting.remove(0);
            // An entry that show refuses is dropped, and the next one is tried.
            if (show((FragmentManager) next[0], (DialogFragment) next[1], (int) next[2]) && showing != null) {
                return;
            }
        }
    }
}
