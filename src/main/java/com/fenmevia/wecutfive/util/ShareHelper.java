/*
 * Checks whether a sharing app chosen by a numeric share type (1 WeChat, 2 QQ, 3 Weibo, 4
 * Facebook, 5 Twitter) is installed, and shows a toast when it is not. isShareTargetAvailable maps
 * the type to a package name held in static fields and probes the PackageManager. On failure it
 * calls showNotInstalledToast with the same type. Both methods switch on the same numbers, so a
 * new target needs a case in each.
 */
package com.fenmevia.wecutfive.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.Toast;

import com.ali.fixHelper;
import com.fenmevia.wecutfive.R;

import java.util.Iterator;

public class ShareHelper {
    /**
     * Package names per share type, set once in the static block below and read only by
     * isShareTargetAvailable.
     */
    private static String qqPackage;
    private static String wechatPackage;
    private static String weiboPackage;
    private static String facebookPackage;
    private static String twitterPackage;

    static {
        fixHelper.fixfunc(new int[]{3682, 1});
        qqPackage = "com.tencent.mobileqq";
        wechatPackage = "com.tencent.mm";
        weiboPackage = "com.sina.weibo";
        facebookPackage = "com.facebook.katana";
        twitterPackage = "com.twitter.android";
    }

    /**
     * Looks up the string resource matching the share type and shows it as a short toast; any type
     * outside 1 to 5 shows nothing. Toast needs a thread with a Looper, normally the main thread.
     */
    private static void showNotInstalledToast(Context context, int shareType) {
        switch (shareType) {
            case 1:
                Toast.makeText(context, context.getResources().getString(R.string.share_wechat_noinstall), Toast.LENGTH_SHORT).show();
                return;
            case 2:
                Toast.makeText(context, context.getResources().getString(R.string.share_qq_noinstall), Toast.LENGTH_SHORT).show();
                return;
            case 3:
                Toast.makeText(context, context.getResources().getString(R.string.share_weibo_noinstall), Toast.LENGTH_SHORT).show();
                return;
            case 4:
                Toast.makeText(context, context.getResources().getString(R.string.share_facebook_noinstall), Toast.LENGTH_SHORT).show();
                return;
            case 5:
                Toast.makeText(context, context.getResources().getString(R.string.share_twitter_noinstall), Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }

    /**
     * Checks whether the app for the given share target is installed: first by package info,
     * then by application info, then among the activities handling a SEND intent.
     * Shows a "not installed" toast if none of these finds it.
     */
    public static boolean isShareTargetAvailable(Context context, int shareType) {
        boolean available = true;
        String packageName;
        // The numbering must match the cases in showNotInstalledToast; any other type gets an
        // empty package name.
        switch (shareType) {
            case 1:
                packageName = wechatPackage;
                break;
            case 2:
                packageName = qqPackage;
                break;
            case 3:
                packageName = weiboPackage;
                break;
            case 4:
                packageName = facebookPackage;
                break;
            case 5:
                packageName = twitterPackage;
                break;
            default:
                packageName = "";
                break;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            try {
                context.getPackageManager().getApplicationInfo(packageName, 0);
            } catch (Exception e1) {
                // Cleared before the scan, so a SEND query that lists no activity from this
                // package leaves the result false.
                available = false;
                try {
                    // The SEND intent carries no type, and only activities matching
                    // MATCH_DEFAULT_ONLY are listed; the first one whose package equals the target
                    // ends the loop.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    Iterator<ResolveInfo> iterator = context.getPackageManager()
                            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).iterator();
                    while (iterator.hasNext()) {
                        if (packageName.equals(iterator.next().activityInfo.packageName)) {
                            available = true;
                            break;
                        }
                    }
                } catch (Exception e2) {
                    available = false;
                }
            }
        }
        // The toast is part of the check, so callers get user feedback without their own message
        // and must call this where a toast can be shown.
        if (!available) {
            showNotInstalledToast(context, shareType);
        }
        return available;
    }

    public ShareHelper() {
    }
}
