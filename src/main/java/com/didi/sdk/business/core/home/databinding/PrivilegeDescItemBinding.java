package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.didi.sdk.business.core.home.R;

/** View binding of privilege_desc_item.xml (its root is the text). */
public final class PrivilegeDescItemBinding {
  private final TextView rootView;
  public final TextView tvDesc;

  private PrivilegeDescItemBinding(TextView rootView) {
    this.rootView = rootView;
    tvDesc = rootView;
  }

  public TextView getRoot() {
    return rootView;
  }

  public static PrivilegeDescItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PrivilegeDescItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.privilege_desc_item, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static PrivilegeDescItemBinding bind(View rootView) {
    return new PrivilegeDescItemBinding((TextView) rootView);
  }
}
