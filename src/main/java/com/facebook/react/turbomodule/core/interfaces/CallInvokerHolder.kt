package com.facebook.react.turbomodule.core.interfaces

/**
 * Interface for holders of a CallInvoker.
 */
public interface CallInvokerHolder
