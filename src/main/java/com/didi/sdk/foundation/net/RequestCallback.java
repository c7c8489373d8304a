package com.didi.sdk.foundation.net;

/** A NetRequestCallback under the name its callers use. */
public interface RequestCallback<T> extends NetRequestCallback<T> {
}
