/*
 * Every public method here funnels into write, which drops the message when its priority is below
 * logLevel, appends the stack trace of any throwable, and prints through Log.println.
 */
package com.brinoren;

import android.util.Log;

/**
 * Static logging facade over android.util.Log. Messages below the level set through setLogLevel
 * (one of android.util.Log's priorities) are dropped; Log.ASSERT silences every method here.
 * log, info, i and logInfo write at INFO; debug and d at DEBUG; error, e, logError and
 * logException at ERROR; warn at WARN; verbose at VERBOSE.
 */
public final class AppLog {

    /**
     * Volatile, so a level set on one thread is seen by logging calls on other threads; VERBOSE,
     * the lowest priority, lets every message through until setLogLevel is called.
     */
    private static volatile int logLevel = Log.VERBOSE;

    private AppLog() {
    }

    public static void setLogLevel(int level) {
        // No range check is made: a value above Log.ASSERT drops everything, and one below VERBOSE
        // lets everything through.
        logLevel = level;
    }

    private static boolean isLoggable(int priority) {
        // Android priorities rise with severity, so for example level WARN (5) passes ERROR (6)
        // and drops DEBUG (3).
        return priority >= logLevel;
    }

    private static void write(int priority, String tag, String message, Throwable tr) {
        if (!isLoggable(priority)) {
            return;
        }
        if (tr != null) {
            // The trace goes on its own line after the message; a null message becomes the text
            // "null" through string concatenation.
            message = message + '\n' + Log.getStackTraceString(tr);
        }
        // String.valueOf writes a null message as "null".
        Log.println(priority, tag, String.valueOf(message));
    }

    public static void verbose(String tag, String message) {
        write(Log.VERBOSE, tag, message, null);
    }

    public static void debug(String tag, String message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void debug(String tag, String message, Throwable tr) {
        write(Log.DEBUG, tag, message, tr);
    }

    public static void d(String tag, String message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void info(String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void i(String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void log(String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void logInfo(String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void warn(String tag, String message) {
        write(Log.WARN, tag, message, null);
    }

    public static void warn(String tag, String message, Throwable tr) {
        write(Log.WARN, tag, message, tr);
    }

    public static void error(String tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void error(String tag, String message, Throwable tr) {
        write(Log.ERROR, tag, message, tr);
    }

    public static void e(String tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void logError(String tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void logException(String tag, String message, Throwable tr) {
        write(Log.ERROR, tag, message, tr);
    }
}
