/*
 * Tracks system DownloadManager downloads by a caller-chosen tag, storing each tag's download id
 * in a private SharedPreferences file. startDownload reads the stored id and asks getDownloadInfo
 * for its current row. Depending on the status it returns early, returns the finished result, or
 * clears a failed entry, then enqueues a new request and stores the new id under the tag.
 * getDownloadInfo, cancelDownload and openDownloadedFile resolve a tag the same way, and a tag
 * that was never stored reads as id 0. showDownloads opens the system downloads screen.
 */
package com.fenmevia.wecutfive.util;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class DownloadHelper {
    private final static String TAG = DownloadHelper.class.getSimpleName();

    private DownloadHelper() {
    }

    /**
     * All tag-to-id mappings live in this one preferences file, so every method that shares tags
     * reads and writes through here.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("download_manager_preferences",
                Context.MODE_PRIVATE);
    }

    public static DownloadInfo getDownloadInfo(Context context,
            DownloadManager manager, String tag) {
        SharedPreferences preferences = getPreferences(context);
        // A tag that was never stored gives 0. The query then filters by id 0, and the overload
        // below returns null when the cursor has no row.
        long downloadId = preferences.getLong(tag, 0);
        DownloadInfo di = getDownloadInfo(manager, downloadId);
        return di;
    }

    /**
     * Copies the single row matching downloadId into a new DownloadInfo, looking up each column by
     * name. Returns null when the query gives no cursor or an empty one.
     */
    @SuppressLint("NewApi")
    public static DownloadInfo getDownloadInfo(DownloadManager manager,
            long downloadId) {
        Cursor cursor = null;
        DownloadInfo di = null;
        DownloadManager.Query q = new DownloadManager.Query();
        q.setFilterById(downloadId);
        cursor = manager.query(q);
        if (cursor != null && cursor.moveToFirst()) {
            di = new DownloadInfo();
            di.setId(cursor.getLong(cursor
                    .getColumnIndex(DownloadManager.COLUMN_ID)));
            di.setTitle(cursor.getString(cursor
                    .getColumnIndex(DownloadManager.COLUMN_TITLE)));
            di.setDescription(cursor.getString(cursor
                    .getColumnIndex(DownloadManager.COLUMN_DESCRIPTION)));
            di.setUri(cursor.getString(cursor
                    .getColumnIndex(DownloadManager.COLUMN_URI)));
            di.setMediaType(cursor.getString(cursor
                    .getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE)));
            di.setTotalSize(cursor.getLong(cursor
                    .getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)));
            di.setLocalUri(cursor.getString(cursor
                    .getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
            di.setLocalFilename(cursor
                    .getString(cursor
                            .getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME)));
            di.setStatus(cursor.getInt(cursor
                    .getColumnIndex(DownloadManager.COLUMN_STATUS)));
            di.setReason(cursor.getInt(cursor
                    .getColumnIndex(DownloadManager.COLUMN_REASON)));
            di.setBytesSoFar(cursor.getLong(cursor
                    .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)));
            di.setLastModified(cursor.getLong(cursor
                    .getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP)));
            di.setMediaProviderUri(cursor.getString(cursor
                    .getColumnIndex(DownloadManager.COLUMN_MEDIAPROVIDER_URI)));
        }

        // The cursor is closed whether or not a row was found, and any exception from close is
        // swallowed so the result is still returned.
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
            }
        }
        return di;
    }

    /**
     * Returns null while the tagged download is pending, running or paused, and in that case
     * nothing new is enqueued. Returns the existing info once that download has succeeded.
     * Otherwise it enqueues a request, stores its id under bindTag and also returns null, so
     * callers check progress later through getDownloadInfo.
     */
    @SuppressLint("NewApi")
    public static DownloadInfo startDownload(Context context,
            DownloadManager manager, String url, String bindTag,
            boolean downloadOverCellular, String localFileName, String mimeType,
            String title, String description) {
        SharedPreferences preferences = getPreferences(context);
        long downloadId = preferences.getLong(bindTag, 0);
        DownloadInfo info = getDownloadInfo(manager, downloadId);
        if (info != null) {
            switch (info.getStatus()) {
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                case DownloadManager.STATUS_PAUSED:
                    Log.i(TAG, "DownloadManager is downloading " + downloadId);
                    return null;
                case DownloadManager.STATUS_SUCCESSFUL:
                    Log.i(TAG, "DownloadManager downloaded " + downloadId);
                    return info;
                // A failed download is removed along with its tag, and control falls through to
                // default and out of the switch, so a fresh request is enqueued below.
                case DownloadManager.STATUS_FAILED:
                    // remove
                    manager.remove(downloadId);
                    preferences.edit().remove(bindTag).commit();
                    Log.i(TAG, "DownloadManager remove failed download "
                            + downloadId);
                default:
                    break;
            }
        }
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(url));
        // Without cellular permission the request is limited to Wi-Fi. Otherwise the
        // DownloadManager default network types apply. Roaming is refused in both cases.
        if (!downloadOverCellular) {
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        }
        request.setAllowedOverRoaming(false);
        // API 11 and later use setNotificationVisibility, while older releases only offer
        // setShowRunningNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        } else {
            request.setShowRunningNotification(true);
        }
        // The destination and title are set only when a local file name is given. Without one,
        // DownloadManager picks the destination and the title stays unset.
        if (localFileName != null) {
            final String localDirectory = Environment.DIRECTORY_DOWNLOADS;

            File localDirectoryFile = Environment
                    .getExternalStoragePublicDirectory(localDirectory);

            // Prefers the shared public Downloads directory when it already exists as a directory.
            // Otherwise it uses the app's external files directory under the same subdirectory
            // name.
            if (localDirectoryFile.exists() && localDirectoryFile.isDirectory()) {
                request.setDestinationInExternalPublicDir(localDirectory,
                        localFileName);
            } else {
                request.setDestinationInExternalFilesDir(context,
                        localDirectory, localFileName);
            }

            request.setTitle(title);
        }
        request.allowScanningByMediaScanner();
        request.setDescription(description);
        if (mimeType == null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(url));
        }
        Log.i(TAG, "DownloadManager.Request.setMimeType() : " + mimeType);
        if (mimeType != null) {
            request.setMimeType(mimeType);
        }
        // commit writes synchronously, so a call made right after this with the same tag finds the
        // new id.
        downloadId = manager.enqueue(request);
        preferences.edit().putLong(bindTag, downloadId).commit();
        Log.i(TAG, "DownloadManager start download " + downloadId);
        return null;
    }

    /**
     * Removes the tagged download from DownloadManager and then drops its mapping. An unknown tag
     * passes id 0 to remove.
     */
    public static void cancelDownload(Context context,
            DownloadManager manager, String tag) {
        SharedPreferences preferences = getPreferences(context);
        long downloadId = preferences.getLong(tag, 0);
        manager.remove(downloadId);
        preferences.edit().remove(tag).commit();
    }

    /**
     * Returns a stream over the downloaded file, or null when openDownloadedFile throws
     * FileNotFoundException. The stream is an AutoCloseInputStream, so closing it also closes the
     * file descriptor.
     */
    public static FileInputStream openDownloadedFile(Context context,
            DownloadManager manager, String tag) {
        SharedPreferences preferences = getPreferences(context);
        long downloadId = preferences.getLong(tag, 0);

        FileInputStream fdi = null;
        ParcelFileDescriptor pfd;
        try {
            pfd = manager.openDownloadedFile(downloadId);
            fdi = new ParcelFileDescriptor.AutoCloseInputStream(pfd);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return fdi;
    }

    /**
     * The intent carries no flags, so the context passed in must be able to start an activity.
     */
    public static void showDownloads(Context context) {
        Intent viewDownloadsIntent = new Intent();
        viewDownloadsIntent
                .setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        context.startActivity(viewDownloadsIntent);
    }

    /**
     * Holds one DownloadManager row. status and reason hold DownloadManager status and reason
     * codes, totalSize and bytesSoFar are byte counts, and lastModified is the timestamp
     * DownloadManager reports.
     */
    public static class DownloadInfo {
        private long id;
        private String title;
        private String description;
        private int status;
        private int reason;
        private long totalSize;
        private long bytesSoFar;
        private String uri;
        private long lastModified;
        private String mediaType;
        private String localUri;
        private String localFilename;
        private String mediaProviderUri;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getReason() {
            return reason;
        }

        public void setReason(int reason) {
            this.reason = reason;
        }

        public long getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(long totalSize) {
            this.totalSize = totalSize;
        }

        public long getBytesSoFar() {
            return bytesSoFar;
        }

        public void setBytesSoFar(long bytesSoFar) {
            this.bytesSoFar = bytesSoFar;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public long getLastModified() {
            return lastModified;
        }

        public void setLastModified(long lastModified) {
            this.lastModified = lastModified;
        }

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public String getLocalUri() {
            return localUri;
        }

        public void setLocalUri(String localUri) {
            this.localUri = localUri;
        }

        public String getLocalFilename() {
            return localFilename;
        }

        public void setLocalFilename(String localFilename) {
            this.localFilename = localFilename;
        }

        public String getMediaProviderUri() {
            return mediaProviderUri;
        }

        public void setMediaProviderUri(String mediaProviderUri) {
            this.mediaProviderUri = mediaProviderUri;
        }

    }
}
