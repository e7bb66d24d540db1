/*
 * Checks that CrashReporter configures CrashReport and BuglyLog and installs its own default
 * uncaught-exception handler. It also checks that its helpers reject bad user-data keys, ignore a
 * null user id and pass logs and caught exceptions on. CrashReport keeps its state in static
 * fields, so keepHandler clears them and saves the JVM-wide default handler before each test.
 * restoreHandler then puts that handler back, so the handler set by init does not carry over into
 * later tests.
 */
package com.fenmevia.wecutfive.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.util.Log;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void keepHandler() {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        CrashReport.userData.clear();
        CrashReport.caughtExceptions.clear();
        CrashReport.userId = null;
    }

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Test
    public void initSetsUpBuglyAndTheDefaultHandler() {
        // init copies the app id and channel into CrashReport and its strategy and sets the fixed
        // numbers checked below.
        CrashReporter.init(context, "app-id", "hw001");

        assertEquals("app-id", CrashReport.appId);
        assertEquals("hw001", CrashReport.strategy.appChannel);
        // The report delay and log cache size are pinned as exact values, so any change to them in
        // init fails here.
        assertEquals(20000, CrashReport.strategy.appReportDelay);
        assertTrue(CrashReport.strategy.crashHandleCallback instanceof CrashCallback);
        assertEquals(30720, BuglyLog.cacheSize);
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(installed instanceof CrashReporter.DefaultExceptionHandler);
        // The installed handler's toString is recorded as user data under "defaultHandler".
        assertEquals(installed.toString(), CrashReport.userData.get("defaultHandler"));
    }

    @Test
    public void userDataKeysAreLettersAndDigits() {
        CrashReporter.putUserData(context, "Key42", "v");
        assertEquals("v", CrashReport.userData.get("Key42"));

        // Rejected: an empty key, an underscore, a space and a non-ASCII character.
        for (String key : new String[]{"", "a_b", "a b", "\u952e"}) {
            try {
                CrashReporter.putUserData(context, key, "v");
                fail(key);
            } catch (IllegalArgumentException expected) {
            }
        }
        // Every rejected key throws before anything is stored, so only "Key42" remains.
        assertEquals(1, CrashReport.userData.size());
    }

    @Test
    public void aNullUserIdIsIgnored() {
        CrashReporter.setUserId("u1");
        // A null id leaves the earlier id in place instead of clearing it.
        CrashReporter.setUserId(null);

        assertEquals("u1", CrashReport.userId);
    }

    @Test
    public void logsAndReportsGoToBugly() {
        ShadowLog.clear();
        CrashReporter.logWarn("share", "slow");
        CrashReporter.logError("share", "failed");
        Throwable problem = new IllegalStateException("caught");
        CrashReporter.reportException(problem);

        // Both calls log under the given tag in call order, at WARN and ERROR.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("share");
        assertEquals(2, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("slow", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals("failed", logs.get(1).msg);
        // reportException hands over the same Throwable instance, not a copy or wrapper.
        assertSame(problem, CrashReport.caughtExceptions.get(0));
    }

    @Test
    public void testCrashThrows() {
        try {
            CrashReporter.testCrash();
            fail();
        } catch (NullPointerException expected) {
            // testCrash throws a NullPointerException whose message starts with a fixed prefix.
            assertTrue(expected.getMessage().startsWith("Bugly crash test : "));
        }
    }
}
