/*
 * Binds hh_sfc_layout_empty, a FrameLayout holding an empty-state image, an empty-state text and a
 * loading view. inflate and bind produce the same fields. HhSfcFragmentUnavailableBinding reuses
 * bind on its nested empty_layout, so this layout's ids are looked up under that view.
 */
package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.didi.sdk.business.core.sfc.R;

/** View binding of layout hh_sfc_layout_empty. */
public final class HhSfcLayoutEmptyBinding {
    private final FrameLayout rootView;
    public final ImageView ivEmpty;
    public final TextView tvEmpty;
    public final View loadingView;

    private HhSfcLayoutEmptyBinding(FrameLayout rootView, ImageView ivEmpty, TextView tvEmpty, View loadingView) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.tvEmpty = tvEmpty;
        this.loadingView = loadingView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static HhSfcLayoutEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HhSfcLayoutEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hh_sfc_layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhSfcLayoutEmptyBinding bind(View view) {
        // view must be a non-null FrameLayout. A null view passes the cast but then fails at the
        // findViewById call below.
        FrameLayout rootView = (FrameLayout) view;
        ImageView ivEmpty = rootView.findViewById(R.id.iv_empty);
        TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
        // loadingView is kept as a plain View, so any view type may carry loading_view.
        View loadingView = rootView.findViewById(R.id.loading_view);
        return new HhSfcLayoutEmptyBinding(rootView, ivEmpty, tvEmpty, loadingView);
    }
}
