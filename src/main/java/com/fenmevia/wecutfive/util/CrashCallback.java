/*
 * Crash-handling callback that CrashReporter.init registers with the Bugly user strategy; its
 * crash-start hook is declared native.
 */
package com.fenmevia.wecutfive.util;

import com.ali.fixHelper;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

final class CrashCallback extends CrashReport.CrashHandleCallback {
    static {
        fixHelper.fixfunc(new int[]{7370, 7371});
    }

    CrashCallback() {
    }

    @Override
    public native Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack);
}
