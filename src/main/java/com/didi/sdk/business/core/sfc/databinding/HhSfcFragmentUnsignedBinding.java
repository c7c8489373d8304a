/*
 * Inflates or wraps the hh_sfc_fragment_unsigned layout and keeps its views in final fields: the
 * scroll container, an image area, a NetImageView, an agree-check image, the policy text and the
 * submit button. inflate creates the tree and always finishes in bind, so both routes do the same
 * lookups. The root must be a FrameLayout.
 */
package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Button;
import android.widget.ScrollView;
import com.didi.sdk.tools.widgets.NetImageView;
import com.didi.sdk.business.core.sfc.R;

/** View binding of layout hh_sfc_fragment_unsigned. */
public final class HhSfcFragmentUnsignedBinding {
    private final FrameLayout rootView;
    public final ScrollView svContent;
    public final View viewImageArea;
    public final NetImageView nivImg;
    public final ImageView ivAgreeCheck;
    public final TextView tvPolicy;
    public final Button btnSubmit;

    private HhSfcFragmentUnsignedBinding(FrameLayout rootView, ScrollView svContent, View viewImageArea, NetImageView nivImg, ImageView ivAgreeCheck, TextView tvPolicy, Button btnSubmit) {
        this.rootView = rootView;
        this.svContent = svContent;
        this.viewImageArea = viewImageArea;
        this.nivImg = nivImg;
        this.ivAgreeCheck = ivAgreeCheck;
        this.tvPolicy = tvPolicy;
        this.btnSubmit = btnSubmit;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static HhSfcFragmentUnsignedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HhSfcFragmentUnsignedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to build layout params. When attachToParent is true the
        // root is added afterwards, so parent must not be null then.
        View root = inflater.inflate(R.layout.hh_sfc_fragment_unsigned, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhSfcFragmentUnsignedBinding bind(View view) {
        // A root of another type throws ClassCastException here. Each findViewById below yields
        // null for an id the layout lacks, and that null is stored in the field.
        FrameLayout rootView = (FrameLayout) view;
        ScrollView svContent = rootView.findViewById(R.id.sv_content);
        View viewImageArea = rootView.findViewById(R.id.view_image_area);
        NetImageView nivImg = rootView.findViewById(R.id.niv_img);
        ImageView ivAgreeCheck = rootView.findViewById(R.id.iv_agree_check);
        TextView tvPolicy = rootView.findViewById(R.id.tv_policy);
        Button btnSubmit = rootView.findViewById(R.id.btn_submit);
        return new HhSfcFragmentUnsignedBinding(rootView, svContent, viewImageArea, nivImg, ivAgreeCheck, tvPolicy, btnSubmit);
    }
}
