/*
 * Checks ShareHelper.isShareTargetAvailable for share types 1 to 5 against Robolectric's package
 * manager, and that each missing target shows its own toast. Robolectric resets installed
 * packages, resolve entries and recorded toasts between tests, so each test starts with nothing
 * installed and no toasts shown.
 */
package com.fenmevia.wecutfive.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

import com.fenmevia.wecutfive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void anInstalledTargetIsAvailable() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing the package named here makes type 1 available, and no toast is shown.
        shadowOf(context.getPackageManager()).installPackage(wechat);

        assertTrue(ShareHelper.isShareTargetAvailable(context, 1));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aSendHandlerCountsAsInstalled() {
        ResolveInfo weibo = new ResolveInfo();
        weibo.activityInfo = new ActivityInfo();
        weibo.activityInfo.packageName = "com.sina.weibo";
        weibo.activityInfo.name = "ShareActivity";
        // A handler for ACTION_SEND from the package registered here makes type 3 available, but
        // the same handler does not make type 2 available.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND), weibo);

        assertTrue(ShareHelper.isShareTargetAvailable(context, 3));
        assertFalse(ShareHelper.isShareTargetAvailable(context, 2));
    }

    @Test
    public void aMissingTargetShowsItsToast() {
        // Toast ids are listed by type, so type n is checked against toasts[n - 1]. Each failed
        // check adds one toast, five in all.
        int[] toasts = {R.string.share_wechat_noinstall, R.string.share_qq_noinstall, R.string.share_weibo_noinstall,
                R.string.share_facebook_noinstall, R.string.share_twitter_noinstall};
        for (int type = 1; type <= 5; type++) {
            assertFalse(ShareHelper.isShareTargetAvailable(context, type));
            assertEquals(context.getString(toasts[type - 1]), ShadowToast.getTextOfLatestToast());
        }
        assertEquals(5, ShadowToast.shownToastCount());
    }

    @Test
    public void anUnknownTargetIsUnavailableWithoutAToast() {
        // A type outside 1 to 5 is simply unavailable and shows nothing.
        assertFalse(ShareHelper.isShareTargetAvailable(context, 9));
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
