/*
 * Tests DownloadHelper, which starts DownloadManager downloads and stores each download's id under
 * a caller-chosen tag in the "download_manager_preferences" shared preferences. startDownload
 * first looks up the tag and acts on the bound download's status: it leaves a running one alone,
 * returns info for a successful one, or removes a failed one and enqueues again. cancelDownload
 * and openDownloadedFile look up the download through the same tag. The static helpers manager,
 * boundId and request are shared with AppUpdaterTest to reach the shadow DownloadManager and the
 * stored ids.
 */
package com.fenmevia.wecutfive.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {
    /**
     * Package-visible so AppUpdaterTest can enqueue the same URL and compare against it.
     */
    static final String URL = "http://127.0.0.1/app.apk";
    private final Application context = RuntimeEnvironment.getApplication();
    private DownloadManager manager;

    @Before
    public void setUp() {
        manager = manager(context);
    }

    static DownloadManager manager(Context context) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadow numbers downloads from 0, which reads as "no download": use that id up first.
        manager.remove(manager.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/unused"))));
        return manager;
    }

    static long boundId(Context context, String tag) {
        // Gives 0 when the tag has no binding, which is why manager() keeps id 0 from being handed
        // out.
        return context.getSharedPreferences("download_manager_preferences", Context.MODE_PRIVATE).getLong(tag, 0);
    }

    static ShadowDownloadManager.ShadowRequest request(DownloadManager manager, long id) {
        DownloadManager.Request request = shadowOf(manager).getRequest(id);
        // Gives null once the request has been removed, which lets tests check removal.
        return request == null ? null : (ShadowDownloadManager.ShadowRequest) Shadow.extract(request);
    }

    private DownloadHelper.DownloadInfo start(String tag) {
        // With the boolean false the request is limited to Wi-Fi, as startEnqueuesAndBindsTheTag
        // checks.
        return DownloadHelper.startDownload(context, manager, URL, tag, false, "app.apk",
                "application/vnd.android.package-archive", "Title", "Desc");
    }

    @Test
    public void startEnqueuesAndBindsTheTag() {
        // A new download returns null; info comes back only for a download that has already
        // finished.
        assertNull(start("update"));

        long id = boundId(context, "update");
        ShadowDownloadManager.ShadowRequest request = request(manager, id);
        assertEquals(Uri.parse(URL), request.getUri());
        assertEquals("Title", request.getTitle().toString());
        assertEquals("Desc", request.getDescription().toString());
        assertEquals("application/vnd.android.package-archive", request.getMimeType().toString());
        assertEquals(DownloadManager.Request.NETWORK_WIFI, request.getAllowedNetworkTypes());
        assertFalse(request.getAllowedOverRoaming());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE, request.getNotificationVisibility());
        // A given file name puts the download in the public Downloads directory under that name.
        assertEquals(Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "app.apk")), request.getDestination());

        DownloadHelper.DownloadInfo info = DownloadHelper.getDownloadInfo(context, manager, "update");
        assertEquals(id, info.getId());
        assertEquals(URL, info.getUri());
        assertEquals("Title", info.getTitle());
        // A tag that was never bound yields null, not an empty info.
        assertNull(DownloadHelper.getDownloadInfo(context, manager, "never-bound"));
    }

    @Test
    public void startGuessesTheTypeAndNamesNoFileUnlessGiven() {
        // The mapping lets the helper infer image/png from the URL's extension when the mime type
        // argument is null.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");

        DownloadHelper.startDownload(context, manager, "http://127.0.0.1/a.png", "png", true, "a.png", null, "T", "D");
        ShadowDownloadManager.ShadowRequest png = request(manager, boundId(context, "png"));
        assertEquals("image/png", png.getMimeType().toString());
        // Passing true lifts the Wi-Fi-only restriction.
        assertNotEquals(DownloadManager.Request.NETWORK_WIFI, png.getAllowedNetworkTypes());

        DownloadHelper.startDownload(context, manager, "http://127.0.0.1/a.unknownext", "raw", false, null, null,
                "T", "D");
        ShadowDownloadManager.ShadowRequest raw = request(manager, boundId(context, "raw"));
        // With no file name and an extension that has no mapping, the request gets no destination
        // and no mime type, and no title even though "T" was passed.
        assertNull(raw.getDestination());
        assertNull(raw.getTitle());
        assertNull(raw.getMimeType());
    }

    @Test
    public void startAnswersByTheBoundDownloadsStatus() {
        start("update");
        long id = boundId(context, "update");
        // Taken before the status changes, so later checks can show whether another request was
        // enqueued.
        int count = shadowOf(manager).getRequestCount();

        request(manager, id).setStatus(DownloadManager.STATUS_RUNNING);
        // A running download is left alone: null and no new request.
        assertNull(start("update"));
        assertEquals(count, shadowOf(manager).getRequestCount());

        request(manager, id).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // A successful download is reused: its info comes back with the same id and nothing new is
        // enqueued.
        assertEquals(id, start("update").getId());
        assertEquals(count, shadowOf(manager).getRequestCount());

        request(manager, id).setStatus(DownloadManager.STATUS_FAILED);
        // A failed download is removed and the same URL is enqueued again under a new bound id.
        assertNull(start("update"));
        long newId = boundId(context, "update");
        assertNotEquals(id, newId);
        assertNull(request(manager, id));
        assertEquals(URL, request(manager, newId).getUri().toString());
    }

    @Test
    public void cancelRemovesTheDownloadAndTheBinding() {
        start("update");
        long id = boundId(context, "update");

        DownloadHelper.cancelDownload(context, manager, "update");

        assertNull(request(manager, id));
        // Cancelling also drops the binding, so the tag reads back as 0.
        assertEquals(0, boundId(context, "update"));
    }

    @Test
    public void opensTheDownloadedFile() throws Exception {
        start("update");
        // Before any provider can serve the download, opening it gives null instead of throwing.
        assertNull(DownloadHelper.openDownloadedFile(context, manager, "update"));

        File file = new File(context.getCacheDir(), "app.apk");
        Files.write(file.toPath(), "apk".getBytes());
        // A static field, so it must be set before the provider is created and read.
        DownloadsProvider.file = file;
        // The provider is registered under the "downloads" authority, where openDownloadedFile
        // reaches the bound download's content.
        Robolectric.setupContentProvider(DownloadsProvider.class, "downloads");
        FileInputStream in = DownloadHelper.openDownloadedFile(context, manager, "update");
        assertEquals("apk", new String(in.readAllBytes()));
        in.close();
    }

    @Test
    public void showDownloadsOpensTheDownloadsScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        DownloadHelper.showDownloads(activity);

        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** Serves one file for every download, as the system's downloads provider would. */
    public static class DownloadsProvider extends ContentProvider {
        static File file;

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Ignores the URI and mode and always opens the same file read-only.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            // true reports a successful create; the remaining overrides do nothing, since only
            // openFile is used.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
