package com.tencent.bugly.crashreport;

import android.util.Log;

/**
 * Stand-in for Bugly's log: it writes to Android's log and keeps the cache size it is given; it
 * sends nothing.
 */
public class BuglyLog {
    public static int cacheSize;

    public static void setCache(int size) {
        cacheSize = size;
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
