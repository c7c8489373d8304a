/*
 * Shows a permission prompt as a DialogFragment with a title, content, description and two
 * buttons, all configured by a DialogParams object passed to newInstance. The params live only in
 * an instance field, so onCreate, onCreateDialog, onCreateView and onDismiss each read it and
 * guard against null for an instance the system rebuilt. onCreateDialog sets outside-touch
 * cancelling, onCreateView fills the inflated layout and wires the buttons, and onStart sizes and
 * dims the window. A button tap hands the fragment to the caller's listener, which decides whether
 * to dismiss it.
 */
package com.didi.map.lib.permission;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.didi.map.lib.R;

public class PermissionDialog extends androidx.fragment.app.DialogFragment {
    private TextView titleView;
    private TextView contentView;
    private TextView descView;
    private TextView cancelButton;
    private TextView confirmButton;
    private DialogParams params;
    private View rootView;

    /**
     * dialogParams must not be null: a dialog without params closes itself as soon as it is
     * created.
     */
    public static PermissionDialog newInstance(DialogParams dialogParams) {
        PermissionDialog dialog = new PermissionDialog();
        // The params are kept only in this field, not in fragment arguments, so an instance the
        // framework recreates through the no-argument constructor has none.
        dialog.params = dialogParams;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MapPublicLibAlertDialog);
        // Re-created by the system (e.g. on rotation) without its params and listeners: close.
        if (params == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // When the dialog has no window, the method returns early and keeps the default size and
        // dim.
        Window window = getDialog().getWindow();
        if (null == window) {
            return;
        }

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Width is 71.2% of the screen width, so 1080 px gives (int) 768.96 = 768 px, and height
        // wraps the content.
        window.setLayout((int) (dm.widthPixels * 0.712), ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams attributes = window.getAttributes();
        // dimAmount only takes effect once FLAG_DIM_BEHIND is set; 0.4 sits on the scale from 0
        // (no dim) to 1 (fully dark).
        attributes.dimAmount = 0.4f;
        attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(attributes);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.map_publib_permission_dialog_view, container, false);
        // Without params only the bare layout is returned, and onCreate has already asked for
        // dismissal.
        if (params == null) {
            return rootView;
        }
        titleView = rootView.findViewById(R.id.title);
        titleView.getPaint().setFakeBoldText(true);
        contentView = rootView.findViewById(R.id.content);
        descView = rootView.findViewById(R.id.desc);
        cancelButton = rootView.findViewById(R.id.cancel);
        confirmButton = rootView.findViewById(R.id.confirm);

        // Each text is set only when it is neither null nor empty, so otherwise the layout's
        // default text stays.
        if (!TextUtils.isEmpty(params.title)) {
            titleView.setText(params.title);
        }
        if (!TextUtils.isEmpty(params.content)) {
            contentView.setText(params.content);
        }
        if (!TextUtils.isEmpty(params.description)) {
            descView.setText(params.description);
        }
        if (!TextUtils.isEmpty(params.cancelText)) {
            cancelButton.setText(params.cancelText);
        }
        if (!TextUtils.isEmpty(params.confirmText)) {
            confirmButton.setText(params.confirmText);
        }
        // A button without a listener gets no click handler, so tapping it does nothing, and
        // neither button dismisses the dialog on its own.
        if (null != params.cancelListener) {
            cancelButton.setOnClickListener(v -> onCancelClick(v));
        }
        if (null != params.confirmListener) {
            confirmButton.setOnClickListener(v -> onConfirmClick(v));
        }

        return rootView;
    }

    private void onCancelClick(View v) {
        // Passes this fragment so the listener can dismiss it.
        params.cancelListener.onClick(this, v);
    }

    private void onConfirmClick(View v) {
        params.confirmListener.onClick(this, v);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // params can be null here when a recreated instance dismisses itself from onCreate.
        if (null != params && null != params.dismissListener) {
            params.dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (null != params) {
            // Only touches outside the window are governed here; back-press cancellation keeps the
            // dialog's default.
            dialog.setCanceledOnTouchOutside(params.cancelable);
        }
        return dialog;
    }

    /**
     * Plain mutable holder read on each view creation; cancelable starts true and every other
     * field starts null.
     */
    public static class DialogParams {
        public boolean cancelable = true;
        public String title;
        public String content;
        public String description;
        public String cancelText;
        public String confirmText;
        public OnButtonClickListener cancelListener;
        public OnButtonClickListener confirmListener;
        public DialogInterface.OnDismissListener dismissListener;
    }

    public interface OnButtonClickListener {
        void onClick(androidx.fragment.app.DialogFragment dialog, View view);
    }
}
