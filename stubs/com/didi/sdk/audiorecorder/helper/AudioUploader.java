package com.didi.sdk.audiorecorder.helper;

import com.didi.sdk.audiorecorder.model.RecordResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the recorder SDK's uploader. The upload server can't be had here: a record whose file
 * exists with the size the result names counts as delivered; any other fails and stays queued until
 * {@link #resume()}.
 */
public class AudioUploader {
    public static final int ERR_FILE = 1;

    public interface UploadListener {
        void onSuccess(RecordResult recordResult);

        void onFail(RecordResult recordResult, int errNo, Throwable throwable);
    }

    private final UploadListener listener;
    private final List<RecordResult> pending = new ArrayList<>();

    public AudioUploader(UploadListener listener) {
        this.listener = listener;
    }

    public void upload(RecordResult result) {
        File file = new File(result.filePath);
        if (file.isFile() && file.length() == result.fileSize) {
            listener.onSuccess(result);
        } else {
            synchronized (pending) {
                pending.add(result);
            }
            listener.onFail(result, ERR_FILE, new FileNotFoundException(result.filePath));
        }
    }

    /** Retries every queued record once. */
    public void resume() {
        List<RecordResult> retry;
        synchronized (pending) {
            retry = new ArrayList<>(pending);
            pending.clear();
        }
        for (RecordResult r : retry) {
            upload(r);
        }
    }
}
