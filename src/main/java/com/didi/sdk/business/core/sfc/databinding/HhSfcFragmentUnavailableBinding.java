/*
 * Binds the hh_sfc_fragment_unavailable layout so callers can use its views without repeated
 * lookups. inflate builds the view tree and hands its root to bind. bind casts the root to
 * FrameLayout, looks up content_view and wraps empty_layout in its own HhSfcLayoutEmptyBinding.
 * The result keeps these views in final fields, and getRoot returns the root.
 */
package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.didi.sdk.business.core.sfc.R;

/** View binding of layout hh_sfc_fragment_unavailable. */
public final class HhSfcFragmentUnavailableBinding {
    private final FrameLayout rootView;
    public final FrameLayout contentView;
    public final HhSfcLayoutEmptyBinding emptyLayout;

    private HhSfcFragmentUnavailableBinding(FrameLayout rootView, FrameLayout contentView, HhSfcLayoutEmptyBinding emptyLayout) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.emptyLayout = emptyLayout;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static HhSfcFragmentUnavailableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HhSfcFragmentUnavailableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is passed with attach set to false, so the root only takes its layout params from
        // it. Attaching happens through addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.hh_sfc_fragment_unavailable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhSfcFragmentUnavailableBinding bind(View view) {
        FrameLayout rootView = (FrameLayout) view;
        FrameLayout contentView = rootView.findViewById(R.id.content_view);
        // The empty_layout view must exist and be a FrameLayout, because the nested bind casts it
        // and calls findViewById on it.
        HhSfcLayoutEmptyBinding emptyLayout = HhSfcLayoutEmptyBinding.bind(rootView.findViewById(R.id.empty_layout));
        return new HhSfcFragmentUnavailableBinding(rootView, contentView, emptyLayout);
    }
}
