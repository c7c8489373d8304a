/*
 * Async result callback: success with the value, or failure with the exception.
 */
package com.sdk.poibase.model;

/**
 * Answer of an asynchronous POI request.
 */
public interface ResultCallback<T> {
    void success(T result);

    void failure(Exception e);
}
