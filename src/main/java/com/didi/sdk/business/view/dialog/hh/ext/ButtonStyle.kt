/*
 * Styles a TextView as a dialog button. Both functions apply a drawable background through
 * ViewShapeHelper with the same flag and number, and differ only in drawable and text colour.
 */
package com.didi.sdk.business.view.dialog.hh.ext

import android.graphics.Color
import android.widget.TextView
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.tools.ViewShapeHelper

fun TextView.highlightButton(){
    ViewShapeHelper.setShape(this, R.drawable.hh_shape_bg_btn_highlight, true, 3)
    this.setTextColor(Color.WHITE)
}

fun TextView.normalButton() {
    ViewShapeHelper.setShape(this, R.drawable.hh_shape_bg_btn_normal, true, 3)
    this.setTextColor(Color.BLACK)
}
