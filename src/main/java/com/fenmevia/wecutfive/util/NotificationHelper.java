/*
 * Holds fields for a Context, a NotificationManager and a NotificationCompat.Builder, plus two
 * static notification ids, and declares its working methods native. When the class loads, it first
 * passes a fixed int array to fixHelper.fixfunc and then sets the two ids.
 */
package com.fenmevia.wecutfive.util;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.ali.fixHelper;

public class NotificationHelper {
    public static int notifyIdFirst;
    public static int notifyIdSecond;
    private Context context;
    NotificationManager notificationManager;
    NotificationCompat.Builder builder;

    static {
        fixHelper.fixfunc(new int[]{3601, 3602, 3603, 3604, 3605, 3606, 3607});
    }

    public native void clearNotifications();

    public native void updateNotification(int i, String str);

    public native void cancelNotification(int i);

    private native void sendNotification(int i, int i2, String str);

    public native void showTitledNotification(String str, String str2, String str3);

    public native void showMessage(String str);

    public NotificationHelper(Context context) {
    }

    static {
        // Static initializers run in source order, so this block runs after the fixfunc one and
        // gives 1315 and 1325. Both ids are public, static and not final, so other code can change
        // them.
        notifyIdFirst = 1316 - 1;
        notifyIdSecond = 1326 - 1;
    }
}
