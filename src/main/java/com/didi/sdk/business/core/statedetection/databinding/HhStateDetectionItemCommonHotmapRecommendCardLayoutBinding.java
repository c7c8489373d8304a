/*
 * Binds hh_state_detection_item_common_hotmap_recommend_card_layout into a head icon, a title, the
 * ll_hot_map container and the rv_recommend list. The root is inflated with the parent's layout
 * params and attached by addView only on request. bind does every lookup once, so callers reuse
 * the fields.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.didi.sdk.tools.widgets.NetImageView;
import com.didi.sdk.business.core.statedetection.R;

/** View binding of hh_state_detection_item_common_hotmap_recommend_card_layout.xml. */
public final class HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding {
  private final View rootView;
  public final NetImageView ivHeadIcon;
  public final TextView tvTitle;
  public final View llHotMap;
  public final RecyclerView rvRecommend;

  private HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding(View rootView, NetImageView ivHeadIcon, TextView tvTitle, View llHotMap, RecyclerView rvRecommend) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
    this.tvTitle = tvTitle;
    this.llHotMap = llHotMap;
    this.rvRecommend = rvRecommend;
  }

  public View getRoot() {
    return rootView;
  }

  public static HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_state_detection_item_common_hotmap_recommend_card_layout, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding bind(View rootView) {
    // llHotMap is kept as a plain View, so the layout may change that container's type. The typed
    // fields throw ClassCastException on a mismatch and hold null for a missing id.
    return new HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding(rootView, rootView.findViewById(R.id.iv_head_icon), rootView.findViewById(R.id.tv_title), rootView.findViewById(R.id.ll_hot_map), rootView.findViewById(R.id.rv_recommend));
  }
}
