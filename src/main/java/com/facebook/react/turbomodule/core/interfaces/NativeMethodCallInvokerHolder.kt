/*
 * Marker interface with no members; implementing it only adds this type.
 */
package com.facebook.react.turbomodule.core.interfaces

public interface NativeMethodCallInvokerHolder
