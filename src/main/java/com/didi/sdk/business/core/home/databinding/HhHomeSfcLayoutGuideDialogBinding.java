package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Button;
import com.didi.sdk.business.core.home.R;

/** View binding of layout hh_home_sfc_layout_guide_dialog. */
public final class HhHomeSfcLayoutGuideDialogBinding {
    private final FrameLayout rootView;
    public final LinearLayout frame;
    public final Button confirmButton;

    private HhHomeSfcLayoutGuideDialogBinding(FrameLayout rootView, LinearLayout frame, Button confirmButton) {
        this.rootView = rootView;
        this.frame = frame;
        this.confirmButton = confirmButton;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static HhHomeSfcLayoutGuideDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HhHomeSfcLayoutGuideDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hh_home_sfc_layout_guide_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhHomeSfcLayoutGuideDialogBinding bind(View view) {
        FrameLayout rootView = (FrameLayout) view;
        LinearLayout frame = rootView.findViewById(R.id.frame);
        Button confirmButton = rootView.findViewById(R.id.confirm_button);
        return new HhHomeSfcLayoutGuideDialogBinding(rootView, frame, confirmButton);
    }
}
