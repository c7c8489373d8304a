/*
 * Creates a "feedback" folder under the app cache directory and keeps it in a static field. init
 * must run with a non-null context before getDir, which returns null until then.
 */
package com.didichuxing.afanty.feedback.util;

import android.content.Context;

import java.io.File;

public class FeedbackDirs {

    private static File dir;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        File cacheDir = context.getCacheDir();
        dir = new File(cacheDir, "feedback");
        ensureDir(dir);
    }

    public static File getDir() {
        return dir;
    }

    public static void ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

}
