/*
 * A NestedScrollView whose height can be capped, either from the maxHeight XML attribute or
 * through setMaxHeight. onMeasure swaps the parent's height spec for an AT_MOST spec at the cap
 * whenever the parent offers more. A cap of zero or less means no limit.
 */
package com.didi.sdk.business.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.didi.sdk.business.view.R;

public class MaxHeightNestedScrollView extends NestedScrollView {

  private int maxHeight;

  /**
   * Construction in code leaves maxHeight at 0, so the view stays uncapped until setMaxHeight is
   * called.
   */
  public MaxHeightNestedScrollView(Context context) {
    super(context);
  }

  public MaxHeightNestedScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.getTheme().obtainStyledAttributes(
        attrs, R.styleable.MaxHeightNestedScrollView, 0, 0);
    try {
      maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightNestedScrollView_maxHeight, 0);
    } finally {
      a.recycle();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (maxHeight > 0) {
      int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
      // Example: with maxHeight 300px and a parent offering 800px, the spec becomes AT_MOST 300;
      // an offer of 200px keeps the original spec.
      if (measureHeight > maxHeight) {
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
      }
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void setMaxHeight(int maxHeight) {
    this.maxHeight = maxHeight;
    // Requests a new layout so the new cap takes effect on the next measure pass.
    requestLayout();
  }
}
