/*
 * Binds hh_sfc_layout_around_city_view, a LinearLayout holding a title TextView and a
 * RecyclerView. inflate creates the tree with the given parent's layout params and passes its root
 * to bind. bind looks up tv_title and recycler_view once and stores them in final fields for
 * callers.
 */
package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.didi.sdk.business.core.sfc.R;

/** View binding of layout hh_sfc_layout_around_city_view. */
public final class HhSfcLayoutAroundCityViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final RecyclerView recyclerView;

    private HhSfcLayoutAroundCityViewBinding(LinearLayout rootView, TextView tvTitle, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HhSfcLayoutAroundCityViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HhSfcLayoutAroundCityViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hh_sfc_layout_around_city_view, parent, false);
        // The view is added here rather than by the inflater, so one path returns the binding
        // whether or not it is attached. Parent must be non-null when attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhSfcLayoutAroundCityViewBinding bind(View view) {
        LinearLayout rootView = (LinearLayout) view;
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        return new HhSfcLayoutAroundCityViewBinding(rootView, tvTitle, recyclerView);
    }
}
