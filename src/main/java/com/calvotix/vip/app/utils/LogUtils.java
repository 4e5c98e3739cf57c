package com.calvotix.vip.app.utils;

import android.util.Log;

/**
 * The app's diagnostic log, under the tag "LogUtils".
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void debugError(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void debugInfo(Object message) {
        Log.i(TAG, String.valueOf(message));
    }
}
