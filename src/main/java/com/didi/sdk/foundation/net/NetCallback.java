package com.didi.sdk.foundation.net;

/** Untyped callback: the response is the raw body String. */
public interface NetCallback extends NetRequestCallback<Object> {
}
