package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.List;

/**
 * Shows the app's dialogs and the loading dialog. A dialog is drawn by the registered
 * DialogFactory when there is one, else as a plain alert; a tapped button tells the listener its
 * type and dismisses the dialog when it is auto-dismiss.
 */
public final class DialogServiceManager {
    public interface OnDialogActionListener {
        void onAction(int which, DialogServiceProvider.DialogInfo info, DialogServiceProvider.DialogInfo.DialogButtonInfo button);
    }

    private static final DialogServiceManager INSTANCE = new DialogServiceManager();

    public static DialogServiceManager getInstance() {
        return INSTANCE;
    }

    public void showLoading() {
        LoadingManager.getInstance().showLoading();
    }

    public void hideLoading() {
        LoadingManager.getInstance().hideLoading();
    }

    public void showDialog(Activity activity, DialogServiceProvider.DialogInfo info, OnDialogActionListener listener) {
        if (!ActivityService.getInstance().isActivityAlive(activity)) return;
        DialogServiceProvider.DialogFactory factory = ServiceLoader.load(DialogServiceProvider.DialogFactory.class).get();
        if (factory != null && activity instanceof FragmentActivity) {
            Fragment f = factory.create(info);
            if (f instanceof DialogFragment) {
                ((DialogFragment) f).show(((FragmentActivity) activity).getSupportFragmentManager(), "DialogService");
                return;
            }
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(info.getTitle())
                .setMessage(info.getContent()).setCancelable(info.isCancelable()).create();
        List<DialogServiceProvider.DialogInfo.DialogButtonInfo> buttons = info.getButtons();
        int[] slots = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        for (int i = 0; i < buttons.size() && i < slots.length; i++) {
            dialog.setButton(slots[i], buttons.get(i).getText(), (DialogInterface.OnClickListener) null);
        }
        dialog.show();
        for (int i = 0; i < buttons.size() && i < slots.length; i++) {
            DialogServiceProvider.DialogInfo.DialogButtonInfo b = buttons.get(i);
            Button view = dialog.getButton(slots[i]);
            view.setOnClickListener(v -> {
                if (b.isAutoDismiss()) dialog.dismiss();
                if (listener != null) listener.onAction(b.getType(), info, b);
            });
        }
    }
}
