package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.didi.sdk.business.core.home.R;
import com.didi.sdk.business.core.home.orderboom.widget.OrderCategoryIconView;
import com.didi.sdk.business.core.home.orderboom.widget.TagLayout;

/** View binding of hh_home_layout_privilege_child_boom_special_item.xml. */
public final class HhHomeLayoutPrivilegeChildBoomSpecialItemBinding {
  private final LinearLayout rootView;
  public final TextView tvTitle;
  public final OrderCategoryIconView nivOrderCategoryIcon;
  public final TextView tvSubtitle;
  public final TagLayout tagLayout;
  public final LinearLayout descContainer;

  private HhHomeLayoutPrivilegeChildBoomSpecialItemBinding(LinearLayout rootView) {
    this.rootView = rootView;
    tvTitle = rootView.findViewById(R.id.tv_title);
    nivOrderCategoryIcon = rootView.findViewById(R.id.niv_order_category_icon);
    tvSubtitle = rootView.findViewById(R.id.tv_subtitle);
    tagLayout = rootView.findViewById(R.id.tag_layout);
    descContainer = rootView.findViewById(R.id.desc_container);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static HhHomeLayoutPrivilegeChildBoomSpecialItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HhHomeLayoutPrivilegeChildBoomSpecialItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_home_layout_privilege_child_boom_special_item, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static HhHomeLayoutPrivilegeChildBoomSpecialItemBinding bind(View rootView) {
    return new HhHomeLayoutPrivilegeChildBoomSpecialItemBinding((LinearLayout) rootView);
  }
}
