package com.didi.sdk.audiorecorder.service.multiprocess.recorder;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the recorder SDK's recording process. PCM written in from outside (the voice the app
 * plays aloud) waits here until the recorder drains it into the record file.
 */
public class MultiProcessRecorder {
    private static final MultiProcessRecorder INSTANCE = new MultiProcessRecorder();

    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private boolean ready;

    public static MultiProcessRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        ready = true;
    }

    public synchronized void writeData(byte[] data, int offset, int len) {
        if (ready) {
            pending.write(data, offset, len);
        }
    }

    public synchronized void clear() {
        pending.reset();
    }

    public synchronized void release() {
        ready = false;
        pending.reset();
    }

    /** Hands over the PCM written in so far and empties the buffer. */
    public synchronized byte[] drain() {
        byte[] out = pending.toByteArray();
        pending.reset();
        return out;
    }
}
