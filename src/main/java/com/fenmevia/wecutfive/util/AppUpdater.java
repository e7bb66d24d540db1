/*
 * Starts an app update. With no URL it opens the app-store page for this package. Otherwise it
 * passes the URL and the system DownloadManager to DownloadHelper.startDownload and launches the
 * package installer once the recorded local file exists.
 */
package com.fenmevia.wecutfive.util;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ali.fixHelper;

import java.io.File;

public class AppUpdater {
    static {
        fixHelper.fixfunc(new int[]{863, 1});
    }

    private AppUpdater() {
    }

    /**
     * 下载更新
     */
    public static boolean downloadUpdate(Context context, String updateUrl, String resName, String appName, String notification) {
        if (TextUtils.isEmpty(updateUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
            Bundle bundle = new Bundle();
            bundle.putBoolean("AutoDownload", true);
            bundle.putBoolean("AutoInstall", true);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return false;
        }

        DownloadManager downManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        String currentApkFileName = appName + ".apk";
        DownloadHelper.DownloadInfo currentDownload = DownloadHelper.startDownload(context, downManager, updateUrl, appName, false,
                currentApkFileName, "application/vnd.android.package-archive", resName, notification);

        // 如果本地有，则直接安装
        if (currentDownload != null) {
            // The recorded local URI is turned into a file path; if that file is gone, the
            // download is cancelled by appName and started again with the same arguments.
            if (new File(Uri.parse(currentDownload.getLocalUri()).getPath()).exists()) {
                installApk(context, currentDownload.getLocalUri());
                return true;
            }

            DownloadHelper.cancelDownload(context, downManager, appName);
            DownloadHelper.startDownload(context, downManager, updateUrl, appName, false,
                    currentApkFileName, "application/vnd.android.package-archive", resName, notification);
        }
        return false;
    }

    /**
     * 安装Apk文件
     */
    public static void installApk(Context context, String apkUri) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the installer; apkUri must
        // carry a file path, since only its path part is used.
        Intent installApkIntent = new Intent(Intent.ACTION_VIEW);
        installApkIntent.setDataAndType(Uri.fromFile(new File(Uri.parse(apkUri).getPath())),
                "application/vnd.android.package-archive");
        installApkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(installApkIntent);
    }

    public static class DownloadManagerReceiver extends BroadcastReceiver {
        static {
            fixHelper.fixfunc(new int[]{7453, 7454});
        }

        /**
         * A public no-argument constructor lets the system instantiate this receiver when it is
         * declared in the manifest.
         */
        public DownloadManagerReceiver() {
        }

        @Override
        public native void onReceive(final Context context, final Intent intent);

    }
}
