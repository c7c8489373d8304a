/*
 * Pairs a base file path with a byte payload and derives its video and log paths by appending an
 * extension unless it is already present.
 */
package com.didi.safety.onesdk.util;

import java.io.File;

/**
 * 文件记录抽象
 */
public class RecordFiles {

    private File baseFile;

    private byte[] payload;

    public RecordFiles(File baseFile, byte[] payload) {
        this.baseFile = baseFile;
        this.payload = payload;
    }


    public File getVideoFile() {

        // E.g. base "/a/rec" gives "/a/rec.mp4", while "/a/rec.mp4" stays as is; the log path
        // follows the same rule.
        if (baseFile.getAbsolutePath().endsWith(".mp4")) {
            return new File(baseFile.getAbsoluteFile().toString());
        } else {
            return new File(baseFile.getAbsoluteFile() + ".mp4");
        }
    }

    public File getLogFile() {

        if (baseFile.getAbsolutePath().endsWith(".log")) {
            return new File(baseFile.getAbsoluteFile().toString());
        } else {
            return new File(baseFile.getAbsoluteFile() + ".log");
        }
    }

    public byte[] getPayload() {
        return payload;
    }
}
