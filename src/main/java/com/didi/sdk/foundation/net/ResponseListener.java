package com.didi.sdk.foundation.net;

/** A NetRequestCallback under the name its callers use. */
public interface ResponseListener<T> extends NetRequestCallback<T> {
}
