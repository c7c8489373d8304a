/*
 * Generic contract for a receiver of view intents of type T.
 */
package com.kf.universal.pay.onecar.manager

interface IHandleViewIntent<T> {
    fun handleViewIntent(intent: T)
}
