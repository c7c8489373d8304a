/*
 * Host-supplied app key and secret that identify the tracker.
 */
package com.didichuxing.tracklib;

/**
 * The tracker's app credentials.
 */
public interface ITrackerContext {
    String getAppKey();

    String getAppSecret();
}
