package com.didi.sdk.foundation.net;

/** A NetRequestCallback under the name its callers use. */
public interface ResponseCallback<T> extends NetRequestCallback<T> {
}
