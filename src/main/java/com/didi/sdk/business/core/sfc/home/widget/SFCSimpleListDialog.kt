/*
 * Declares a one-level pick: Component receives the picked PickItem, which holds a shown name and
 * an untyped value.
 */
package com.didi.sdk.business.core.sfc.home.widget

/**
 * A one-level pick list (e.g. counties); the picked row reaches its Component.
 */
class SFCSimpleListDialog {

    interface Component {
        fun onChanged(data: PickItem)
    }

    /** A row: the text shown and the value it stands for (an Address, or another choice). */
    class PickItem(val name: String?, val value: Any?)
}
