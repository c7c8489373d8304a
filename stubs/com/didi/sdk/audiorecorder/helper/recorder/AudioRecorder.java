package com.didi.sdk.audiorecorder.helper.recorder;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.audiorecorder.service.multiprocess.recorder.MultiProcessRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the recorder SDK's microphone recorder. There is no microphone here: while recording,
 * each second it writes to the record file the PCM that reached {@link MultiProcessRecorder}, padded
 * with silence to one second of 16 kHz mono 16-bit audio, and reports the seconds recorded.
 */
public class AudioRecorder {
    public static final int ERR_OPEN_FILE = 2;
    public static final int ERR_WRITE_FILE = 3;
    private static final int BYTES_PER_SECOND = 16000 * 2;

    public interface RecordListener {
        /** Called once when a recorder is built for this listener. */
        default void onCreate() {
        }

        void onStart();

        void onResume();

        void onPause();

        void onStop();
    }

    public interface OnErrorListener {
        void onError(int errCode);
    }

    public interface DurationChangedListener {
        void onTimeTick(int duration);
    }

    private final RecordListener recordListener;
    private final OnErrorListener errorListener;
    private final DurationChangedListener durationListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private FileOutputStream out;
    private File file;
    private boolean recording;
    private int seconds;

    public AudioRecorder(RecordListener recordListener, OnErrorListener errorListener,
                         DurationChangedListener durationListener) {
        this.recordListener = recordListener;
        this.errorListener = errorListener;
        this.durationListener = durationListener;
        recordListener.onCreate();
    }

    /** Starts a record into target, or resumes the paused one (then target is not used). */
    public synchronized void start(File target) {
        if (recording) {
            return;
        }
        boolean resume = out != null;
        if (!resume && !open(target)) {
            return;
        }
        recording = true;
        handler.postDelayed(tick, 1000);
        if (resume) {
            recordListener.onResume();
        } else {
            recordListener.onStart();
        }
    }

    public synchronized void pause() {
        if (recording) {
            recording = false;
            handler.removeCallbacks(tick);
            recordListener.onPause();
        }
    }

    /** Ends the record and returns its file, or null when none was open. */
    public synchronized File stop() {
        if (out == null) {
            return null;
        }
        File done = close();
        recording = false;
        handler.removeCallbacks(tick);
        recordListener.onStop();
        return done;
    }

    /** Goes on recording into target and returns the file just finished, or null when none was open. */
    public synchronized File slice(File target) {
        if (out == null) {
            return null;
        }
        File done = close();
        if (!open(target)) {
            recording = false;
            handler.removeCallbacks(tick);
        }
        return done;
    }

    public synchronized boolean isOpen() {
        return out != null;
    }

    private boolean open(File target) {
        try {
            File dir = target.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            out = new FileOutputStream(target);
            file = target;
            seconds = 0;
            return true;
        } catch (IOException e) {
            errorListener.onError(ERR_OPEN_FILE);
            return false;
        }
    }

    private File close() {
        try {
            out.close();
        } catch (IOException ignored) {
        }
        out = null;
        return file;
    }

    private synchronized void tick() {
        if (!recording) {
            return;
        }
        byte[] pcm = MultiProcessRecorder.getInstance().drain();
        try {
            out.write(pcm);
            if (pcm.length < BYTES_PER_SECOND) {
                out.write(new byte[BYTES_PER_SECOND - pcm.length]);
            }
        } catch (IOException e) {
            errorListener.onError(ERR_WRITE_FILE);
        }
        durationListener.onTimeTick(++seconds);
        handler.postDelayed(tick, 1000);
    }
}
