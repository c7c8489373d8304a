/*
 * Plays one sound at a time through a single Android MediaPlayer kept in a field. The sound can
 * come from a raw resource, a file path, or a byte array that playBytes writes to a private file
 * named "temp" and then passes to playFile. Each play method releases the current player before
 * creating a new one. The public methods and the completion listener synchronize on the instance,
 * so the field is swapped under one lock. Failures, normal completion and stop all report to the
 * PlayerCallback through onError(-1), and this class never calls onStatus.
 */
package com.didi.sdk.foundation.tts.engine;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.didi.sdk.foundation.tts.TtsLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 播放类
 *
 */
public class AudioPlayer {
    private static final String TAG = "DDMediaPlayer";

    /**
     * The current player, or null when nothing is loaded; each play call replaces it, and
     * completion, stop or a failed prepare in playFile clears it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * May be null; every report checks for null first and is skipped when no callback is set.
     */
    private PlayerCallback callback;

    /**
     * In this class only onError is called, always with -1, both for errors and for the normal end
     * of playback.
     */
    public interface PlayerCallback {

        void onStatus(int status);

        void onError(int errorCode);

    }

    public AudioPlayer(PlayerCallback callback) {
        this.callback = callback;
    }

    /**
     * Every player this class creates shares this listener. It ends playback by releasing the
     * player and then reports onError(-1), so the callback sees a normal finish the same way it
     * sees an error.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            TtsLogger.info("TaskPool AudioPlayer-1");
            // Compared by identity so that only the current player clears the field; the lock
            // keeps playFile or playRaw from swapping the field in between.
            synchronized (AudioPlayer.this) {
                if (mediaPlayer != null && mp != null && mediaPlayer == mp) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                } else if (mp != null) {
                    // A player that is no longer the one in the field is only released, and the
                    // field is left unchanged.
                    mp.release();
                }
            }
            if (callback != null) {
                TtsLogger.info("TaskPool AudioPlayer-2");
                callback.onError(-1);
            }
        }
    };

    /**
     * 播放raw文件
     */
    public synchronized void playRaw(Context context, int resId) {
        // Any exception from releasing or creating the player ends in one onError(-1).
        try {
            releasePlaying();
            // create returns a player that is already prepared, so start can follow without a
            // prepare call; null means the resource could not be loaded.
            mediaPlayer = MediaPlayer.create(context, resId);
            if (mediaPlayer != null) {
                // stop and playFile also lock on the player object; the instance lock is already
                // held here.
                synchronized (mediaPlayer) {
                    mediaPlayer.setOnCompletionListener(completionListener);
                    try {
                        mediaPlayer.start();
                        TtsLogger.info("TaskPool AudioPlayer------play raw");
                    } catch (IllegalStateException e) {
                        TtsLogger.error("", e);
                        if (callback != null) {
                            callback.onError(-1);
                        }
                    }
                }

            } else if (callback != null) {
                // create gives null when the resource can't be played.
                callback.onError(-1);
            }

        } catch (Exception ex) {
            TtsLogger.error("", ex);
            if (callback != null) {
                callback.onError(-1);
            }
        }
    }

    /**
     * 播放本地文件
     */
    public synchronized void playFile(Context context, String uri) {
        // 路径为空时直接回调
        if (TextUtils.isEmpty(uri)) {
            if (callback != null) {
                callback.onError(-1);
            }
            return;
        }
        // Each call replaces the field with a fresh player; a playing one is released first.
        releasePlaying();
        mediaPlayer = new MediaPlayer();
        synchronized (mediaPlayer) {
            // The listener is attached before prepare, so the completion of this player always
            // reaches the shared handler.
            mediaPlayer.setOnCompletionListener(completionListener);

            FileInputStream is = null;
            try {
                is = new FileInputStream(new File(uri));
                mediaPlayer.setDataSource(is.getFD());
                // Synchronous prepare: it returns once the file can play, or it throws, and the
                // catch below reports the failure.
                mediaPlayer.prepare();
                TtsLogger.info("TaskPool AudioPlayer------play  path" + uri);

            } catch (Exception e) {
                TtsLogger.error(TAG, e);
                // Releases and clears the player that failed to prepare, so the field never holds
                // one in that state.
                releasePlaying();
                if (callback != null) {
                    callback.onError(-1);
                }
                return;
            } finally {
                // 关闭输入流
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        // 如果不能关闭则忽略
                    }
                }
            }
        }
        // start runs outside the try that handles prepare errors. A failure here is reported on
        // its own and leaves the prepared player in the field.
        try {
            if (mediaPlayer != null) {
                synchronized (mediaPlayer) {
                    mediaPlayer.start();
                }
            }
        } catch (IllegalStateException e) {
            TtsLogger.error(TAG, e);
            if (callback != null) {
                callback.onError(-1);
            }
        }
    }

    /**
     * 播放数组数据
     */
    public synchronized void playBytes(Context context, byte[] data) {
        try {
            // Null or empty data, or a null context, goes to playFile with an empty path, which
            // reports onError(-1) without touching the player.
            if (data != null && data.length > 0 && context != null) {
                // Every call reuses the same private file name, so each clip overwrites the
                // previous one.
                context.deleteFile("temp");
                try (FileOutputStream fos = context.openFileOutput("temp", Context.MODE_PRIVATE)) {
                    fos.write(data);
                    fos.flush();
                }
                // getFileStreamPath resolves to the same file that openFileOutput just wrote.
                playFile(context, context.getFileStreamPath("temp").getAbsolutePath());
            } else {
                this.playFile(context, "");
            }
        } catch (IOException e) {
            TtsLogger.error(TAG, e);
            if (callback != null) {
                callback.onError(-1);
            }
        }

    }

    /**
     * Every caller is synchronized on the instance. Unlike stop, this does not notify the
     * callback.
     */
    private void releasePlaying() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Does nothing when no player is loaded. Otherwise it reports onError(-1) even if stop threw,
     * and the finally block releases the player so the field ends null.
     */
    public synchronized void stop() {
        if (mediaPlayer != null) {
            synchronized (mediaPlayer) {
                try {
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    TtsLogger.error(TAG, e);
                } finally {
                    if (callback != null) {
                        callback.onError(-1);
                        TtsLogger.info("TaskPool AudioPlayer：stop complete");
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        }
    }
}
