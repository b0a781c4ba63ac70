/*
 * Copies the call shapes of android.util.Log (v, d, i, w, e and wtf, with and without a
 * Throwable), so code in this package such as GeneralUtils calls these methods instead and
 * produces no output.
 */
package com.cysario.appcea.util;

/**
 * Logging wrapper; every call is a no-op.
 */
public class Log {

    private static final int MAX_LOGCAT_LENGTH = 4000;

    /**
     * Steps through a long message 4000 characters at a time by recursing on the remainder until
     * 4000 or fewer remain. For example, 9000 characters recurse on 5000, then on 1000, and stop.
     */
    private static void largeLog(String tag, String content) {
        if (content.length() > MAX_LOGCAT_LENGTH) {
            content.substring(0, MAX_LOGCAT_LENGTH);
            largeLog(tag, content.substring(MAX_LOGCAT_LENGTH));
        }
    }

    public static void v(String tag, String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void wtf(String tag, String msg) {
    }

    public static void d(String tag, String msg, Throwable tr) {
    }

    public static void i(String tag, String msg, Throwable tr) {
    }

    public static void w(String tag, String msg, Throwable tr) {
    }

    public static void e(String tag, String msg, Throwable tr) {
    }

    public static void wtf(String tag, String msg, Throwable tr) {
    }

    public static void w(String tag, Throwable tr) {
    }

    public static void wtf(String tag, Throwable tr) {
    }
}
