package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.media.MediaObject;

/**
 * Stand-in for Umeng social sharing: reporting a share to the service's server. The server is not
 * reachable here, so the report is only written to Android's log and sent nowhere.
 */
public class SocializeUtils {
    public static void postShare(Context context, String descriptor, String text, MediaObject media, String platform) {
        Logger.info("SocializeUtils", "share of " + descriptor + " to " + platform + " not reported: " + text);
    }
}
