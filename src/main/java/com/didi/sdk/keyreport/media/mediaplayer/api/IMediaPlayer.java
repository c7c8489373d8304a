/*
 * Contract for a media player. It declares listener interfaces that report events with the player
 * as the source, and setters that take a source as a URI with or without headers, a file
 * descriptor, a path or a MediaDataSource. It also declares lifecycle calls such as prepareAsync,
 * start, pause, stop, reset and release, queries for position, duration, video size and tracks,
 * and shared state, error and info codes. prepareAsync is the only prepare method, so readiness is
 * reported through OnPreparedListener.
 */
package com.didi.sdk.keyreport.media.mediaplayer.api;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.didi.sdk.keyreport.media.mediaplayer.api.misc.MediaDataSource;
import com.didi.sdk.keyreport.media.mediaplayer.api.misc.TrackInfo;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

/**
 * Internal MediaPlayer interface
 */
public interface IMediaPlayer {
    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height,
                                int sar_num, int sar_den);
    }

    /**
     * The return value says whether the error was handled; AbstractMediaPlayer.notifyOnError
     * passes it back to the subclass that fired the event.
     */
    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    /**
     * The return value says whether the info event was handled; AbstractMediaPlayer.notifyOnInfo
     * passes it back unchanged.
     */
    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnTimedTextListener {
        void onTimedText(IMediaPlayer mp, TimedText text);
    }

    void setDisplay(SurfaceHolder sh);

    void setDataSource(Context context, Uri uri)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    void setDataSource(Context context, Uri uri, Map<String, String> headers)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    /**
     * Unlike the Context and path overloads, this one declares no SecurityException.
     */
    void setDataSource(FileDescriptor fd)
            throws IOException, IllegalArgumentException, IllegalStateException;

    void setDataSource(String path)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    /**
     * Deprecated, as are setWakeLockEnabled, setLooping and isLooping below.
     */
    @Deprecated
    void setRawDataSource(Context context, int defSound);

    void prepareAsync() throws IllegalStateException;

    void start() throws IllegalStateException;

    void stop() throws IllegalStateException;

    void pause() throws IllegalStateException;

    @Deprecated
    void setWakeLockEnabled(boolean wakeLock);

    void setScreenOnWhilePlaying(boolean screenOn);

    int getVideoWidth();

    int getVideoHeight();

    boolean isPlaying();

    /**
     * Takes a long position, while getCurrentPosition returns an int.
     */
    void seekTo(long msec) throws IllegalStateException;

    int getCurrentPosition();

    long getDuration();

    void release();

    void reset();

    void setAudioStreamType(int streamtype);

    @Deprecated
    void setLooping(boolean looping);

    @Deprecated
    boolean isLooping();

    boolean isSeekable();

    void setMuted(boolean muted);

    void setVolume(float leftVolume, float rightVolume);

    int getAudioSessionId();

    MediaInfo getMediaInfo();

    TrackInfo[] getTrackInfo();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnTimedTextListener(OnTimedTextListener listener);

    long getBufferedPosition();

    String getDataSource();

    /**
     * AbstractMediaPlayer implements this by throwing UnsupportedOperationException.
     */
    void setDataSource(MediaDataSource mediaDataSource);

    void setSurface(Surface surface);

    int getVideoRotation();

    /**
     * State values 1 to 3. No method in this interface returns them, so implementations decide
     * where they are kept.
     */
    int STATE_IDLE = 0x01;
    int STATE_PREPARED = 0x02;
    int STATE_STARTED = 0x03;

    /**
     * UNKNOWN_ERROR equals STATE_IDLE (both 1), so a bare int cannot tell a state from an error
     * code.
     */
    int UNKNOWN_ERROR = 1;

    int ERROR_MALFORMED = -1004;

    int ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 200;

    int ERROR_SERVER_DIED = 100;

    int INFO_BAD_INTERLEAVING = 800;

    int INFO_SEEK_UNSUPPORTED = 801;

    int INFO_METADATA_UPDATE = 802;

    int INFO_PAUSED = 901;

    int INFO_UNKNOWN = 700;

    int INFO_SOURCE_READY = 900;

    int INFO_METADATA_READY = 902;

    int INFO_NETWORK_BANDWIDTH = 703;

    int INFO_BUFFERING_START = 701;
    int INFO_BUFFERING_END = 702;

    /**
     * This block runs from 10001 to 10009, plus 10100 for ERROR_CUSTOM; ERROR_SEEK is 10007 even
     * though it is listed first.
     */
    int ERROR_SEEK = 10007;

    int ERROR_BAD_STREAM = 10001;

    int ERROR_DRM = 10002;

    int ERROR_NO_MEMORY = 10003;

    int ERROR_IO_PROBLEM = 10004;

    int ERROR_CONNECTION = 10005;

    int ERROR_TIMEOUT = 10006;

    int ERROR_UNSUPPORTED_FORMAT = 10008;

    int ERROR_IO_UNKNOWN = 10009;

    int ERROR_CUSTOM = 10100;

    /**
     * Negative codes, like ERROR_MALFORMED (-1004) above.
     */
    int ERROR_UNSUPPORTED = -1010;
    int ERROR_TIMED_OUT = -110;
    int ERROR_UNSUPPORTED_CODEC = -1007;
}
