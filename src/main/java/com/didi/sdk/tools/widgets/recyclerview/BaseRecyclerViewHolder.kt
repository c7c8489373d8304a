/*
 * A ViewHolder that subclasses fill from one possibly null item and its position.
 */
package com.didi.sdk.tools.widgets.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(itemData: T?, position: Int)
}
