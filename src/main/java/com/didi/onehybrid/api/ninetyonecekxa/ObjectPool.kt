/*
 * Declares a generic pool where acquire may give null, release reports success, and trim shrinks.
 */
package com.didi.onehybrid.api.ninetyonecekxa

interface ObjectPool<T> {
    fun acquire(): T?
    fun release(instance: T): Boolean
    fun size(): Int
    fun trim(count: Int)
}
