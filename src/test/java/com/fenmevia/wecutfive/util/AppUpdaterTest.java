/*
 * Tests how AppUpdater.downloadUpdate picks between the store page, a new APK download and the
 * installer. An empty or null URL opens the store page and enqueues nothing. A first call with a
 * URL only enqueues a download bound to the tag and returns false. A later call, once that
 * download is successful and its file exists, starts the installer and returns true. The download
 * ids and shadow requests are reached through DownloadHelperTest's static helpers, so both classes
 * read the same preference file.
 */
package com.fenmevia.wecutfive.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest {
    private static final String APK = "application/vnd.android.package-archive";
    private final Application context = RuntimeEnvironment.getApplication();
    private DownloadManager manager;

    @Before
    public void setUp() {
        // manager() uses up download id 0 first, so a bound id of 0 can keep meaning that nothing
        // is bound.
        manager = DownloadHelperTest.manager(context);
    }

    @Test
    public void anEmptyUrlOpensTheStorePage() {
        // false here means no installer was started; the only effect should be the store intent
        // read below.
        assertFalse(AppUpdater.downloadUpdate(context, "", "res", "wecut", "note"));

        Intent intent = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=com.fenmevia.wecutfive"), intent.getData());
        assertTrue(intent.getBooleanExtra("AutoDownload", false));
        assertTrue(intent.getBooleanExtra("AutoInstall", false));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The empty URL never reaches the DownloadManager.
        assertEquals(0, shadowOf(manager).getRequestCount());

        // null takes the same path as the empty string; the first intent was already taken off the
        // queue, so this reads the second one.
        assertFalse(AppUpdater.downloadUpdate(context, null, "res", "wecut", "note"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(context).getNextStartedActivity().getAction());
    }

    @Test
    public void downloadsThenInstallsTheFinishedApk() throws Exception {
        // The first call with a URL only enqueues, so it returns false and starts no activity.
        assertFalse(AppUpdater.downloadUpdate(context, DownloadHelperTest.URL, "res", "wecut", "note"));
        long id = DownloadHelperTest.boundId(context, "wecut");
        ShadowDownloadManager.ShadowRequest request = DownloadHelperTest.request(manager, id);
        assertEquals("res", request.getTitle().toString());
        assertEquals("note", request.getDescription().toString());
        assertEquals(APK, request.getMimeType().toString());
        // The file name comes from the tag "wecut" plus ".apk".
        assertTrue(request.getDestination().getPath().endsWith("/wecut.apk"));
        assertNull(shadowOf(context).getNextStartedActivity());

        // The shadow never writes a file, so the test creates it at the request's destination;
        // without it the successful status counts as a missing file, as the next test shows.
        File apk = new File(request.getDestination().getPath());
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), "apk".getBytes());
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);

        // The same arguments now find the bound download successful with its file present, so the
        // call opens the installer and returns true.
        assertTrue(AppUpdater.downloadUpdate(context, DownloadHelperTest.URL, "res", "wecut", "note"));
        Intent install = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals(APK, install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void aFinishedDownloadWhoseFileIsGoneStartsAgain() {
        // Marked successful without creating the file at its destination.
        AppUpdater.downloadUpdate(context, DownloadHelperTest.URL, "res", "wecut", "note");
        long id = DownloadHelperTest.boundId(context, "wecut");
        DownloadHelperTest.request(manager, id).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        assertFalse(AppUpdater.downloadUpdate(context, DownloadHelperTest.URL, "res", "wecut", "note"));

        // The old request is removed and a fresh one for the same URL is bound under a new id.
        assertNull(DownloadHelperTest.request(manager, id));
        long newId = DownloadHelperTest.boundId(context, "wecut");
        assertNotEquals(id, newId);
        assertEquals(DownloadHelperTest.URL, DownloadHelperTest.request(manager, newId).getUri().toString());
        assertNull(shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void installApkOpensTheInstallerOnTheFile() {
        // The file URI string is turned back into a file path for the install intent's data.
        AppUpdater.installApk(context, "file:///sdcard/Download/wecut.apk");

        Intent install = shadowOf(context).getNextStartedActivity();
        assertEquals(Uri.fromFile(new File("/sdcard/Download/wecut.apk")), install.getData());
        assertEquals(APK, install.getType());
    }
}
