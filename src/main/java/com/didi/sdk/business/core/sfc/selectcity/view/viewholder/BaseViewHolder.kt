/*
 * Base for the row holders; ItemData pairs a type number with a payload that each subclass casts
 * in bind.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import android.view.View
import com.didi.sdk.tools.widgets.recyclerview.BaseRecyclerViewHolder

abstract class BaseViewHolder(itemView: View) : BaseRecyclerViewHolder<BaseViewHolder.ItemData>(itemView) {

    interface ItemData {
        fun getType(): Int
        fun getData(): Any?
    }
}
