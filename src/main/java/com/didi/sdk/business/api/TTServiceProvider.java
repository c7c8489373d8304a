package com.didi.sdk.business.api;

import androidx.annotation.IntDef;

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The TTS playing service (SPI), registered by the TTS module; TTService fronts it. */
@ServiceProviderInterface
public interface TTServiceProvider {
    int PRIORITY_LOW = 0;
    int PRIORITY_NORMAL = 1;
    int PRIORITY_HIGH = 2;

    @IntDef({PRIORITY_LOW, PRIORITY_NORMAL, PRIORITY_HIGH})
    @Retention(RetentionPolicy.SOURCE)
    @interface Priority {
    }

    /** Told of a play task's progress. */
    interface Listener {
    }

    /** Plays the voice data; the task id, or -1 when it cannot be played. */
    int playTts(byte[] voiceData, @Priority int priority, Listener listener, String msgId, String extInfo);

    void cancelTtsTask(int taskId);
}
