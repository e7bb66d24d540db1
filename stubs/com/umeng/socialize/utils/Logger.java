package com.umeng.socialize.utils;

import android.util.Log;

/**
 * Stand-in for Umeng social sharing: writes to Android's log.
 */
public class Logger {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
