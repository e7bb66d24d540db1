package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Bugly's crash reporting. Its server is not reachable here: it keeps what it is
 * given and sends nothing.
 */
public class CrashReport {
    public static String appId;
    public static UserStrategy strategy;
    public static String userId;
    public static final Map<String, String> userData = new HashMap<String, String>();
    public static final List<Throwable> caughtExceptions = new ArrayList<Throwable>();

    /**
     * Unlike Bugly, which starts catching crashes here, this ignores the context and debug flag
     * and installs no handler, so a strategy's crashHandleCallback is never called.
     */
    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        CrashReport.appId = appId;
        CrashReport.strategy = strategy;
    }

    public static void setUserId(String userId) {
        CrashReport.userId = userId;
    }

    public static void putUserData(Context context, String key, String value) {
        userData.put(key, value);
    }

    public static void postCatchedException(Throwable throwable) {
        caughtExceptions.add(throwable);
    }

    public static class UserStrategy {
        public String appChannel;
        public long appReportDelay;
        public CrashHandleCallback crashHandleCallback;

        public UserStrategy(Context context) {
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public void setAppReportDelay(long appReportDelay) {
            this.appReportDelay = appReportDelay;
        }

        public void setCrashHandleCallback(CrashHandleCallback crashHandleCallback) {
            this.crashHandleCallback = crashHandleCallback;
        }
    }

    public abstract static class CrashHandleCallback {
        public abstract Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage,
                String errorStack);
    }
}
