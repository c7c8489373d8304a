package com.didi.sdk.keyreport.media.mediaplayer.api;

/**
 * A timed-text (subtitle) sample handed to OnTimedTextListener.
 */
public class TimedText {
}
