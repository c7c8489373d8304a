/*
 * Binds hh_state_detection_item_strong_button_state_detect_layout, whose title, subtitle and
 * button are all TextViews. inflate uses the parent only for layout params unless attachToParent
 * asks for addView, then calls bind. bind does the lookups and keeps the root as a plain View.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.didi.sdk.business.core.statedetection.R;

/** View binding of hh_state_detection_item_strong_button_state_detect_layout.xml. */
public final class HhStateDetectionItemStrongButtonStateDetectLayoutBinding {
  private final View rootView;
  public final TextView title;
  public final TextView subtitle;
  public final TextView button;

  private HhStateDetectionItemStrongButtonStateDetectLayoutBinding(View rootView, TextView title, TextView subtitle, TextView button) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.button = button;
  }

  public View getRoot() {
    return rootView;
  }

  public static HhStateDetectionItemStrongButtonStateDetectLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_state_detection_item_strong_button_state_detect_layout, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static HhStateDetectionItemStrongButtonStateDetectLayoutBinding bind(View rootView) {
    // The ids title, subtitle and button map one-to-one onto the fields; a missing id leaves that
    // field null.
    return new HhStateDetectionItemStrongButtonStateDetectLayoutBinding(rootView, rootView.findViewById(R.id.title), rootView.findViewById(R.id.subtitle), rootView.findViewById(R.id.button));
  }
}
