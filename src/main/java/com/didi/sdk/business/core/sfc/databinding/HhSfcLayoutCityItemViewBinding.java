/*
 * Binds hh_sfc_layout_city_item_view, a layout that is a single TextView. inflate builds it and
 * calls bind, and bind casts the view and wraps it without calling findViewById.
 */
package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.didi.sdk.business.core.sfc.R;

/** View binding of layout hh_sfc_layout_city_item_view. */
public final class HhSfcLayoutCityItemViewBinding {
    private final TextView rootView;
    public final TextView tvName;

    private HhSfcLayoutCityItemViewBinding(TextView rootView) {
        this.rootView = rootView;
        // The name field is the root itself, so both fields reach one view. Passing bind a view
        // that is not a TextView throws ClassCastException.
        this.tvName = rootView;
    }

    public TextView getRoot() {
        return rootView;
    }

    public static HhSfcLayoutCityItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HhSfcLayoutCityItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hh_sfc_layout_city_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhSfcLayoutCityItemViewBinding bind(View view) {
        TextView rootView = (TextView) view;
        return new HhSfcLayoutCityItemViewBinding(rootView);
    }
}
