/*
 * Base for IMediaPlayer implementations that keeps one listener for each event kind. It gives
 * subclasses protected notify methods that pass an event to its listener with this player as the
 * source. The setters are final, so subclasses only decide when events fire, not how listeners are
 * stored. A notify method does nothing when its listener is null; notifyOnInfo and notifyOnError
 * then return false, and otherwise return the listener's answer. setDataSource(MediaDataSource)
 * throws unless a subclass overrides it.
 */
package com.didi.sdk.keyreport.media.mediaplayer.api;

import com.didi.sdk.keyreport.media.mediaplayer.api.misc.MediaDataSource;

public abstract class AbstractMediaPlayer implements IMediaPlayer {

    /**
     * Each slot holds at most one listener. Setting a new one replaces the old one, and null turns
     * that event off.
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    private IMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    private IMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;
    private IMediaPlayer.OnTimedTextListener mOnTimedTextListener;

    @Override
    public final void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public final void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public final void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    @Override
    public final void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    @Override
    public final void setOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    @Override
    public final void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    @Override
    public final void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public final void setOnTimedTextListener(IMediaPlayer.OnTimedTextListener listener) {
        mOnTimedTextListener = listener;
    }

    /**
     * Not final, so a subclass may extend it. Afterwards every notify call does nothing until
     * listeners are set again.
     */
    public void clearListeners() {
        mOnPreparedListener = null;
        mOnBufferingUpdateListener = null;
        mOnCompletionListener = null;
        mOnSeekCompleteListener = null;
        mOnVideoSizeChangedListener = null;
        mOnInfoListener = null;
        mOnErrorListener = null;
        mOnTimedTextListener = null;
    }

    protected final void notifyOnPrepared() {
        if (mOnPreparedListener != null)
            mOnPreparedListener.onPrepared(this);
    }

    protected final void notifyOnCompletion() {
        if (mOnCompletionListener != null)
            mOnCompletionListener.onCompletion(this);
    }

    protected final void notifyOnBufferingUpdate(int percent) {
        if (mOnBufferingUpdateListener != null)
            mOnBufferingUpdateListener.onBufferingUpdate(this, percent);
    }

    protected final void notifyOnSeekComplete() {
        if (mOnSeekCompleteListener != null)
            mOnSeekCompleteListener.onSeekComplete(this);
    }

    /**
     * sar_num and sar_den are passed through unchanged along with the size.
     */
    protected final void notifyOnVideoSizeChanged(int width, int height,
                                                  int sar_num, int sar_den) {
        if (mOnVideoSizeChangedListener != null)
            mOnVideoSizeChangedListener.onVideoSizeChanged(this, width, height, sar_num, sar_den);
    }

    /**
     * Returns whether the listener handled the info event, or false when no listener is set.
     */
    protected final boolean notifyOnInfo(int what, int extra) {
        boolean ret = false;

        if (mOnInfoListener != null)
            ret = mOnInfoListener.onInfo(this, what, extra);

        return ret;
    }

    /**
     * Returns false when no listener is set, so the subclass treats the error as unhandled.
     */
    protected final boolean notifyOnError(int what, int extra) {
        boolean ret = false;

        if (mOnErrorListener != null)
            ret = mOnErrorListener.onError(this, what, extra);

        return ret;
    }

    protected final void notifyOnTimedText(TimedText text) {
        if (mOnTimedTextListener != null)
            mOnTimedTextListener.onTimedText(this, text);
    }

    /**
     * By default this source type is rejected with UnsupportedOperationException, and subclasses
     * that accept it must override this method.
     */
    @Override
    public void setDataSource(MediaDataSource mediaDataSource) {
        throw new UnsupportedOperationException();
    }
}
