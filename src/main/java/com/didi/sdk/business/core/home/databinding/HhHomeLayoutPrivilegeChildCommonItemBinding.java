package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.didi.sdk.business.core.home.R;

/** View binding of hh_home_layout_privilege_child_common_item.xml. */
public final class HhHomeLayoutPrivilegeChildCommonItemBinding {
  private final LinearLayout rootView;
  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView contentView;

  private HhHomeLayoutPrivilegeChildCommonItemBinding(LinearLayout rootView) {
    this.rootView = rootView;
    titleView = rootView.findViewById(R.id.title_view);
    subtitleView = rootView.findViewById(R.id.subtitle_view);
    contentView = rootView.findViewById(R.id.content_view);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static HhHomeLayoutPrivilegeChildCommonItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HhHomeLayoutPrivilegeChildCommonItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_home_layout_privilege_child_common_item, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static HhHomeLayoutPrivilegeChildCommonItemBinding bind(View rootView) {
    return new HhHomeLayoutPrivilegeChildCommonItemBinding((LinearLayout) rootView);
  }
}
