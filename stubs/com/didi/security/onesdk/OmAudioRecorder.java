package com.didi.security.onesdk;

import android.app.ActivityThread;
import android.content.Context;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;

import java.util.List;

/**
 * Stand-in for the security SDK's voice collector (OneSDK). Its own recorder isn't here: it counts as
 * recording while the system reports an active recording on the microphone, and its finish listener
 * runs once when the last one ends.
 */
public final class OmAudioRecorder {

    public interface OnRecordFinishListener {
        void onRecordFinish();
    }

    private OmAudioRecorder() {
    }

    private static AudioManager audioManager() {
        return (AudioManager) ActivityThread.currentApplication().getSystemService(Context.AUDIO_SERVICE);
    }

    public static boolean isRecording() {
        return !audioManager().getActiveRecordingConfigurations().isEmpty();
    }

    private static AudioManager.AudioRecordingCallback sCallback;

    /** Replaces the listener set before; it runs once, when the last active recording ends. */
    public static synchronized void setOnRecordFinishListener(final OnRecordFinishListener listener) {
        final AudioManager am = audioManager();
        if (sCallback != null) {
            am.unregisterAudioRecordingCallback(sCallback);
        }
        sCallback = new AudioManager.AudioRecordingCallback() {
            @Override
            public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
                if (configs.isEmpty()) {
                    synchronized (OmAudioRecorder.class) {
                        am.unregisterAudioRecordingCallback(this);
                        if (sCallback == this) {
                            sCallback = null;
                        }
                    }
                    listener.onRecordFinish();
                }
            }
        };
        am.registerAudioRecordingCallback(sCallback, null);
    }
}
