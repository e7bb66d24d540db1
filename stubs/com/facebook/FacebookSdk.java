package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK, a sign-in and sharing service that is not rebuilt: no Facebook is
 * reachable here, so there is nothing to set up.
 */
public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
