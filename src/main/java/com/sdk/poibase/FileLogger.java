/*
 * Writes log lines to one text file per day in a directory given to the constructor, without doing
 * file work on the caller's thread. The info, warn and error methods that take a message and args
 * check that the worker and directory are set. They build the line in formatLine on the calling
 * thread, then hand it to writeLine. writeLine posts a task to one background HandlerThread, which
 * appends the line to today's file. The directory and handler are static, so all instances share
 * them and the latest constructor decides the directory. The remaining Logger methods are empty or
 * return fixed values.
 */
package com.sdk.poibase;

import android.os.Handler;
import android.os.HandlerThread;

import com.didi.sdk.logging.HeaderType;
import com.didi.sdk.logging.Level;
import com.didi.sdk.logging.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class FileLogger implements Logger {

    /**
     * timeFormat is used on the calling threads in formatLine, under its own lock. dateFormat is
     * used on the worker thread in currentLogFile.
     */
    private final static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

    /**
     * Each constructor call replaces this for every instance; currentLogFile reads it when a task
     * runs, so queued lines also go to the newest directory.
     */
    private static File logDir;
    /**
     * Null until the first constructor call, and again after stopWorker; the logging methods
     * return early while it is null.
     */
    private static Handler workerHandler;

    private static void startWorker() {
        // Only the first call creates the thread, so one thread serves all instances and writes
        // run in post order.
        if (workerHandler == null) {
            HandlerThread handlerThread = new HandlerThread("PoiBaseFileLoggerThread");
            handlerThread.start();
            workerHandler = new Handler(handlerThread.getLooper());
        }
    }

    private static void stopWorker() {
        if (workerHandler != null) {
            // Queued writes are dropped before the looper quits, so lines not yet written are
            // lost.
            workerHandler.removeCallbacksAndMessages(null);
            workerHandler.getLooper().quit();
            workerHandler = null;
        }
    }

    FileLogger(File logDir) {
        FileLogger.logDir = logDir;
        startWorker();
    }

    @Override
    public void info(String msg, Object... args) {
        if (workerHandler == null || logDir == null) {
            return;
        }

        writeLine(formatLine(Level.INFO, msg, args));
    }

    @Override
    public void warn(String msg, Throwable e) {
        if (workerHandler == null || logDir == null) {
            return;
        }

        // Only msg is formatted, with no args; e is not part of the line.
        writeLine(formatLine(Level.WARN, msg));
    }

    @Override
    public void warn(String msg, Object... args) {
        if (workerHandler == null || logDir == null) {
            return;
        }

        writeLine(formatLine(Level.WARN, msg, args));
    }

    @Override
    public void error(String msg, Throwable e) {
        if (workerHandler == null || logDir == null) {
            return;
        }

        writeLine(formatLine(Level.ERROR, msg));
    }

    @Override
    public void error(String msg, Object... args) {
        if (workerHandler == null || logDir == null) {
            return;
        }

        writeLine(formatLine(Level.ERROR, msg, args));
    }

    /**
     * Returns null for a null level or msg, or when String.format throws, such as a %d with no
     * matching arg. Example: INFO, "poi %d", 7 at 09:15:02.045 gives "09:15:02.045 I/poi 7".
     */
    private static String formatLine(Level level, String msg, Object... args) {
        try {
            if (level == null || msg == null) {
                return null;
            }

            StringBuilder builder = new StringBuilder();
            String time;
            // Callers may log from any thread and SimpleDateFormat is not thread-safe, so use is
            // serialised on the formatter.
            synchronized (timeFormat) {
                time = timeFormat.format(new Date());
            }
            builder.append(time)
                    .append(" ")
                    .append(level.name().charAt(0))
                    .append("/");

            String log = String.format(Locale.getDefault(), msg, args);
            builder.append(log);

            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Runs only inside worker tasks, so dateFormat needs no lock; the name is "_poibase_" plus
     * yyyyMMdd plus ".txt", one file per local day.
     */
    private static File currentLogFile() {
        String fileName = "_poibase_" + dateFormat.format(new Date()) + ".txt";
        return new File(logDir, fileName);
    }

    private static void writeLine(final String line) {
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fileOutputStream = null;
                try {
                    // Opened in append mode and closed for each line, so no stream stays open and
                    // a new day picks a new file on the next line.
                    fileOutputStream = new FileOutputStream(currentLogFile(), true);
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "utf-8");
                    outputStreamWriter.write(line);
                    outputStreamWriter.write("\n");
                    outputStreamWriter.flush();
                    // Closing the writer also closes the stream; the finally block covers the path
                    // where an exception skipped this line, and failures are swallowed.
                    outputStreamWriter.close();
                } catch (Exception e) {
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
    }

    @Override
    public String getName() {
        return "TrackFileLogger";
    }

    @Override
    public void trace(String message) {}

    @Override
    public void trace(String message, Throwable e) {}

    @Override
    public void setHeaderType(HeaderType header) {}

    @Override
    public void trace(String message, Object... args) {}

    @Override
    public void logBinary(byte[] data) {}

    @Override
    public void debug(String message, Throwable e) {}

    @Override
    public void debug(String message, Object... args) {}

    @Override
    public boolean isDebugEnabled() {return false;}

    @Override
    public void error(String message, Map<?, ?> jsonMap) {}

    @Override
    public boolean isErrorEnabled() {return true;}

    @Override
    public HeaderType getHeaderType() {return null;}

    @Override
    public boolean isInfoEnabled() {return true;}

    @Override
    public void info(String message) {}

    @Override
    public void info(String message, Throwable e) {}

    @Override
    public void info(String message, Map<?, ?> jsonMap) {}

    @Override
    public void verbose(String message, Object... args) {}

    @Override
    public boolean isWarnEnabled() {return true;}

    @Override
    public void warn(String message, Map<?, ?> jsonMap) {}

    @Override
    public void fatal(String message, Object... args) {}

    @Override
    public void traceEvent(String msg, Object... args) {}

    @Override
    public void trace(String message, Map<?, ?> jsonMap) {}

    @Override
    public void debug(String message, Map<?, ?> jsonMap) {}

    @Override
    public boolean isEventEnabled() {return true;}

    @Override
    public void infoEvent(String message, Object... args) {}

    @Override
    public void errorEvent(String message, Object... args) {}
}
