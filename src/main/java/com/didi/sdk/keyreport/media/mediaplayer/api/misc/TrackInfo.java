package com.didi.sdk.keyreport.media.mediaplayer.api.misc;

/**
 * One track (audio, video, subtitle) of the open media, as getTrackInfo() lists them.
 */
public interface TrackInfo {
}
