/*
 * Wraps the Bugly crash report library in static methods that each return at once when isDisabled
 * is true, which here never happens. init sets up the strategy, starts Bugly, sizes its log cache
 * and installs DefaultExceptionHandler as the process-wide uncaught handler. The other public
 * methods pass user ids, user data, log lines and caught throwables to Bugly and mostly swallow
 * library failures. A static list of LogEntry values feeds buildLogMap, which turns them into
 * url-keyed strings when a crash stack mentions gson.
 */
package com.fenmevia.wecutfive.util;

import android.content.Context;

import com.ali.fixHelper;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashReporter {
    /**
     * Passed as the initial capacity of entries in initStatics.
     */
    private static final int MAX_ENTRIES = 5;
    /**
     * Read by buildLogMap, which skips null elements; it stays null until initStatics runs from
     * the static initializer.
     */
    private static List<LogEntry> entries = null;
    private static int sequence;
    /**
     * One day in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000, set in initStatics.
     */
    private static long cacheMillis;

    static {
        fixHelper.fixfunc(new int[]{8533, 1});
        // Creates the entries list and sets cacheMillis when the class loads.
        initStatics();
    }

    /**
     * Each call replaces entries with a new empty list, which drops anything cached, and resets
     * cacheMillis.
     */
    static void initStatics() {
        entries = new ArrayList<LogEntry>(MAX_ENTRIES);
        cacheMillis = 1000 * 60 * 60 * 24;
    }

    /**
     * Checked first by every public method except testCrash; it returns false, so every guarded
     * path runs.
     */
    private static boolean isDisabled() {
        return false;
    }

    public static void init(Context context, String buglyAppId, String channel) {
        if (!isDisabled()) {

            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            strategy.setAppChannel(channel);
            // Report delay passed to Bugly: 20000 ms, that is 20 seconds.
            strategy.setAppReportDelay(20000);
            strategy.setCrashHandleCallback(new CrashCallback());

            // The false argument is Bugly's debug flag.
            CrashReport.initCrashReport(context, buglyAppId, false, strategy);
            // Log cache size: 5 * 6 * 1024 = 30,720.
            BuglyLog.setCache(5 * 6 * 1024);

            // Set after initCrashReport, so it replaces any default handler installed earlier,
            // including one installed during Bugly startup.
            Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler());
            try {
                // Records the installed handler's toString under defaultHandler, a key that passes
                // putUserData's check; any exception is ignored.
                putUserData(context, "defaultHandler", Thread.getDefaultUncaughtExceptionHandler().toString());
            } catch (Exception e) {
            }
        }
    }

    public static void setUserId(String user) {
        if (!isDisabled()) {
            // A null id is skipped and never reaches Bugly.
            if (user != null) {
                try {
                    CrashReport.setUserId(user);
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static void putUserData(Context context, String key, String value) {
        if (!isDisabled()) {
            // The class [a-zA-Z[0-9]] is the union of ASCII letters and digits, so
            // "defaultHandler" passes while "user_id" or an empty key throws; a null key throws
            // NullPointerException here.
            if (!key.matches("[a-zA-Z[0-9]]+")) {
                throw new IllegalArgumentException("putUserData key should match [a-zA-Z[0-9]] : " + key);
            }
            try {
                CrashReport.putUserData(context, key, value);
            } catch (Exception e) {
                // Unlike the other forwarding methods, a failure here is printed rather than
                // silently dropped.
                e.printStackTrace();
            }
        }
    }

    /**
     * Warning and error lines go to BuglyLog, whose cache init sizes; any Exception from Bugly is
     * dropped.
     */
    public static void logWarn(String key, String message) {
        if (!isDisabled()) {
            try {
                BuglyLog.w(key, message);
            } catch (Exception ignored) {
            }
        }
    }

    public static void logError(String key, String message) {
        if (!isDisabled()) {
            try {
                BuglyLog.e(key, message);
            } catch (Exception ignored) {
            }
        }
    }

    public static void reportException(Throwable throwable) {
        if (!isDisabled()) {
            try {
                // Both Exception and Error are caught, so failures inside Bugly are not rethrown
                // to the caller.
                CrashReport.postCatchedException(throwable);
            } catch (Exception e) {
            } catch (Error error) {
            }
        }
    }

    public static void testCrash() {
        // Always throws, with the current time in the message, and ignores isDisabled.
        throw new NullPointerException("Bugly crash test : " + System.currentTimeMillis());
    }

    // For gson crashes, collects the cached entries whose message is not valid JSON, or all of them if none qualifies.
    private static HashMap<String, String> buildLogMap(String stackString) {
        // Returned as null when entries is empty or the stack does not contain com.google.gson.
        HashMap<String, String> logMap = null;

        if (!CrashReporter.entries.isEmpty()) {
            if (stackString.contains("com.google.gson")) {
                logMap = new HashMap<String, String>();

                int n = CrashReporter.entries.size();
                boolean appended = false;
                {
                    CrashReporter.LogEntry entry = null;
                    boolean different = false;
                    for (int i = 0; i < n; i++) {
                        entry = CrashReporter.entries.get(i);
                        if (entry != null) {
                            {
                                // different turns false only when a message wrapped in {} or []
                                // actually parses; a parse failure leaves it true through the
                                // catch. Example: {"a":1} is skipped, while {oops} and plain text
                                // are appended. A null message throws on startsWith and is
                                // appended too.
                                different = true;

                                try {
                                    if (entry.message.startsWith("{")) {
                                        if (entry.message.endsWith("}")) {
                                            new JSONObject(entry.message);
                                            different = false;
                                        } else {
                                            different = true;
                                        }
                                    } else if (entry.message.startsWith("[")) {
                                        if (entry.message.endsWith("]")) {
                                            new JSONArray(entry.message);
                                            different = false;
                                        } else {
                                            different = true;
                                        }
                                    } else {
                                        different = true;
                                    }
                                } catch (Exception err3) {
                                }

                                if (different) {
                                    appended = true;
                                    CrashReporter.appendLogEntry(i, entry, logMap);
                                }
                            }

                        }
                    }

                    // Errors from appendLogEntry are swallowed only in this fallback loop.
                    if (!appended) {
                        for (int i = 0; i < n; i++) {
                            entry = CrashReporter.entries.get(i);
                            if (entry == null) {
                                continue;
                            }
                            try {
                                CrashReporter.appendLogEntry(i, entry, logMap);
                            } catch (Exception | Error err4) {
                            }
                        }
                    }
                }
            }
        }

        return logMap;
    }

    // Entries longer than 29500 characters keep only their first and last 14000 characters.
    private static void appendLogEntry(int index, LogEntry entry, HashMap<String, String> logMap) {
        // Example: tag net, message x, timestamp 5 gives >>>5<<<net>>>>>x<<<<< followed by a
        // newline.
        String text = ">>>" + entry.timestamp +
                "<<<" + entry.tag +
                ">>>>>" + entry.message +
                "<<<<<\n";

        int n = text.length();
        // Example: a 30000-character text becomes its first 14000 characters, the 17-character
        // marker .w.e.c.u.t(30000), then its last 14000, for 28017 in all.
        if (n > 29500) {
            text = text.substring(0, 7000 * 2) +
                    ".w.e.c.u.t(" + n + ")" +
                    text.substring(n - (7000 * 2));
        }

        // Keys are url plus the entry's index in entries, so five entries give url0 to url4.
        logMap.put("url" + index, text);
    }

    private CrashReporter() {
    }

    /**
     * Holds one cached log line as given; buildLogMap tests message, and appendLogEntry formats
     * all three fields.
     */
    public static class LogEntry {
        public String tag;
        public String message;
        public long timestamp;

        static {
            fixHelper.fixfunc(new int[]{5660, 1});
        }

        public LogEntry(String tag, String message, long timestamp) {
            this.tag = tag;
            this.message = message;
            this.timestamp = timestamp;
        }
    }

    @SuppressWarnings("unused")
    private static class CrashTestException extends RuntimeException {
        static {
            fixHelper.fixfunc(new int[]{5639, 1});
        }

        public CrashTestException(String message) {
            super(message);
        }
    }

    /**
     * Installed by init as the default uncaught exception handler; its handling method is declared
     * native.
     */
    public static class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {
        private Thread.UncaughtExceptionHandler previousHandler;

        static {
            fixHelper.fixfunc(new int[]{5613, 5614});
        }

        public DefaultExceptionHandler() {
        }

        @Override
        public native void uncaughtException(Thread thread, Throwable throwable);
    }
}
