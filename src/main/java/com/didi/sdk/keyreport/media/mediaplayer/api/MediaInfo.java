package com.didi.sdk.keyreport.media.mediaplayer.api;

/**
 * What getMediaInfo() describes of the open media.
 */
public class MediaInfo {
}
