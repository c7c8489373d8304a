/*
 * Lets observers attach to a container that may expose its owner.
 */
package com.didi.sdk.business.core.sfc.home.interfaces

interface ContextContainer<T> {

    fun addObserver(observer: IContainerObserver)

    fun removeObserver(observer: IContainerObserver)

    fun getOwnerContainer(): T?
}
