package com.umeng.socialize.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for Umeng social sharing: asks the package manager whether an app is installed.
 */
public class AppUtils {
    public static boolean isAppInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
