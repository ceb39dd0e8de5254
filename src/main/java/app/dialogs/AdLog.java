/*
 * Static helpers that send the ads code's messages to the Android log under the single tag "Ads",
 * at info, warning or error level. The class keeps no state, and its private constructor stops it
 * from being instantiated.
 */
package app.dialogs;

import android.util.Log;

/**
 * Log calls of the ads code, under one tag.
 */
public final class AdLog {
    public static final String TAG = "Ads";

    private AdLog() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
