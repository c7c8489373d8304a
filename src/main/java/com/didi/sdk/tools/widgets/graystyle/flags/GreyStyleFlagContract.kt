/*
 * Contract for saving a single boolean grey-style flag and reading it back.
 */
package com.didi.sdk.tools.widgets.graystyle.flags

interface GreyStyleFlagContract {

    fun saveGreyFlag(flag: Boolean)

    fun getGreyFlag(): Boolean

}
