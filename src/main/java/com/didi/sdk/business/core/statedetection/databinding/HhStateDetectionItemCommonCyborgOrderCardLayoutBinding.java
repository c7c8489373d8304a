/*
 * Binds hh_state_detection_item_common_cyborg_order_card_layout: a head icon, a title, the cl_root
 * container and the rv_selector_order list. inflate adds the root to parent only when
 * attachToParent is true, which then needs a non-null parent, and always ends in bind. bind keeps
 * the root as a plain View.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.didi.sdk.tools.widgets.NetImageView;
import com.didi.sdk.business.core.statedetection.R;

/** View binding of hh_state_detection_item_common_cyborg_order_card_layout.xml. */
public final class HhStateDetectionItemCommonCyborgOrderCardLayoutBinding {
  private final View rootView;
  public final NetImageView ivHeadIcon;
  public final TextView tvTitle;
  public final View clRoot;
  public final RecyclerView rvSelectorOrder;

  private HhStateDetectionItemCommonCyborgOrderCardLayoutBinding(View rootView, NetImageView ivHeadIcon, TextView tvTitle, View clRoot, RecyclerView rvSelectorOrder) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
    this.tvTitle = tvTitle;
    this.clRoot = clRoot;
    this.rvSelectorOrder = rvSelectorOrder;
  }

  public View getRoot() {
    return rootView;
  }

  public static HhStateDetectionItemCommonCyborgOrderCardLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_state_detection_item_common_cyborg_order_card_layout, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static HhStateDetectionItemCommonCyborgOrderCardLayoutBinding bind(View rootView) {
    // Arguments follow the constructor's order. Each lookup is cast to its parameter type, so a
    // mismatched view throws ClassCastException and a missing id leaves the field null.
    return new HhStateDetectionItemCommonCyborgOrderCardLayoutBinding(rootView, rootView.findViewById(R.id.iv_head_icon), rootView.findViewById(R.id.tv_title), rootView.findViewById(R.id.cl_root), rootView.findViewById(R.id.rv_selector_order));
  }
}
