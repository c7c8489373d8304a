/*
 * Binds hh_state_detection_item_commom_head_icon without casting the root. inflate builds the tree
 * with the parent's layout params and adds it only when asked. bind looks up iv_head_icon once.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.didi.sdk.tools.widgets.NetImageView;
import com.didi.sdk.business.core.statedetection.R;

/** View binding of hh_state_detection_item_commom_head_icon.xml. */
public final class HhStateDetectionItemCommomHeadIconBinding {
  private final View rootView;
  public final NetImageView ivHeadIcon;

  private HhStateDetectionItemCommomHeadIconBinding(View rootView, NetImageView ivHeadIcon) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
  }

  public View getRoot() {
    return rootView;
  }

  public static HhStateDetectionItemCommomHeadIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_state_detection_item_commom_head_icon, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static HhStateDetectionItemCommomHeadIconBinding bind(View rootView) {
    // The result of findViewById is cast to NetImageView by the constructor's parameter type, so a
    // view of another type throws, and a missing id stores null.
    return new HhStateDetectionItemCommomHeadIconBinding(rootView, rootView.findViewById(R.id.iv_head_icon));
  }
}
