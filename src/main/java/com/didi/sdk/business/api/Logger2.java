/*
 * Logs each message to logcat at once. After init it also hands a timestamped line to a single
 * worker thread that appends it to the log file, so lines land in call order. init also installs a
 * crash handler that writes the crash text on the crashing thread and then passes the crash on.
 * Before init, messages reach only logcat.
 */
package com.didi.sdk.business.api;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's logger: every line goes to logcat; after {@link #init} it is also appended, in order on
 * a worker thread, to {@code files/logs/<appId>.log}, and an uncaught crash writes the config's
 * crash text there before the previous handler runs.
 */
public final class Logger2 {
    private static final String DEFAULT_TAG = "Logger2";
    private static final Logger2 INSTANCE = new Logger2();
    /**
     * One daemon thread keeps file writes in submission order and does not keep the process alive.
     */
    private final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Logger2");
        t.setDaemon(true);
        return t;
    });
    private volatile LogConfig config;
    private volatile File file;

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public void init(LogConfig config) {
        this.config = config;
        File dir = new File(config.context.getFilesDir(), "logs");
        dir.mkdirs();
        // A null or empty appId names the file app.log.
        String id = config.appId == null || config.appId.isEmpty() ? "app" : config.appId;
        file = new File(dir, id + ".log");
        info(DEFAULT_TAG, "init appId=" + config.appId + " version=" + config.appVersion + " device=" + config.deviceId);
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // The handler found at init is called after the write, so an earlier handler still runs.
        // With none, nothing more happens after the write.
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> {
            LogConfig c = this.config;
            String text = c.crashMessageProvider != null ? c.crashMessageProvider.getCrashMessage(crash)
                    : Log.getStackTraceString(crash);
            // Written directly rather than through the worker, so the line is on disk before the
            // previous handler runs.
            append(line("E", "crash", text));
            if (previous != null) previous.uncaughtException(thread, crash);
        });
    }

    /** The file lines are appended to, null before init. */
    public File getLogFile() {
        return file;
    }

    public void info(String msg) { write(Log.INFO, DEFAULT_TAG, msg, null); }
    public void info(String tag, String msg) { write(Log.INFO, tag, msg, null); }
    public void d(String msg) { write(Log.DEBUG, DEFAULT_TAG, msg, null); }
    public void d(String tag, String msg) { write(Log.DEBUG, tag, msg, null); }
    public void e(String tag, String msg) { write(Log.ERROR, tag, msg, null); }
    public void e(String tag, String msg, Throwable t) { write(Log.ERROR, tag, msg, t); }

    private void write(int level, String tag, String msg, Throwable t) {
        String text = t == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(t);
        Log.println(level, tag == null ? DEFAULT_TAG : tag, text);
        if (file == null) return;
        // The timestamped line is built on the calling thread, so its time is when the message was
        // logged, not when it was written.
        final String line = line(level == Log.ERROR ? "E" : level == Log.DEBUG ? "D" : "I", tag, text);
        writer.execute(() -> append(line));
    }

    private static String line(String level, String tag, String text) {
        // Makes a new formatter on each call, since SimpleDateFormat is not thread-safe and this
        // runs on many threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                + ' ' + level + '/' + tag + ": " + text + '\n';
    }

    /**
     * Synchronized, so a crash write and a worker write never interleave. Each line opens and
     * closes the file, and a failed write is only reported to logcat.
     */
    private synchronized void append(String line) {
        try (Writer w = new FileWriter(file, true)) {
            w.write(line);
        } catch (IOException e) {
            Log.w(DEFAULT_TAG, "log write failed", e);
        }
    }
}
