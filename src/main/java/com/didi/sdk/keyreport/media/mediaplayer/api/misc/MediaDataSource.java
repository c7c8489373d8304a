package com.didi.sdk.keyreport.media.mediaplayer.api.misc;

/**
 * A source of media bytes that a player may read instead of a path or URI.
 */
public interface MediaDataSource {
}
