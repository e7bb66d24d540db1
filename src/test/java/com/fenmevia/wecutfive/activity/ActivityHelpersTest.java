/*
 * Tests, under Robolectric, static helpers that several screens and PhotoAdapter expose: the
 * upload progress notification, the WebActivity launch intent, and unit conversions and scale
 * factors. Each helper is called directly with the application context, never through a running
 * screen.
 */
package com.fenmevia.wecutfive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.fenmevia.wecutfive.R;
import com.fenmevia.wecutfive.adapter.PhotoAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The screens' own Java code: their bodies are otherwise native. At hdpi one dp is 1.5 pixels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class ActivityHelpersTest {
    /**
     * The one application context every test passes in; the hdpi qualifier fixes its density.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void uploadNotificationShowsProgressAndIsReplaced() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Posts at 40% under id 7, then checks that the title ends with "....40%", the ticker
        // repeats the title, progress counts out of 100, and the notification clears itself when
        // tapped.
        SelectVideoActivity.showUploadNotification(context, 40, true, 7);
        Notification first = shadowOf(manager).getNotification(7);
        assertEquals(R.drawable.app_icon, first.icon);
        assertTrue(first.extras.getCharSequence(Notification.EXTRA_TITLE).toString().endsWith("....40%"));
        assertEquals(first.extras.getCharSequence(Notification.EXTRA_TITLE), first.tickerText);
        assertEquals(100, first.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        assertEquals(40, first.extras.getInt(Notification.EXTRA_PROGRESS));
        assertTrue((first.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // Reposting under the same id replaces the entry: the count stays 1 and the progress reads
        // 80. Only a new id, 8, adds a second entry.
        SelectVideoActivity.showUploadNotification(context, 80, false, 7);
        assertEquals(1, shadowOf(manager).size());
        assertEquals(80, shadowOf(manager).getNotification(7).extras.getInt(Notification.EXTRA_PROGRESS));
        SelectVideoActivity.showUploadNotification(context, 10, true, 8);
        assertEquals(2, shadowOf(manager).size());
    }

    @Test
    public void webActivityStartsWithItsUrlAndTransition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The launch is read back from the host's shadow: the started intent carries the URL under
        // "url", and both the enter and the exit animation are queued.
        WebActivity.start(activity, "http://127.0.0.1/help");

        ShadowActivity shadow = shadowOf(activity);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1/help", intent.getStringExtra("url"));
        assertEquals(R.anim.push_right_no, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.push_right_no1, shadow.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void unitHelpers() {
        // 3 dp is 4.5 pixels and comes out 5, 1.3 dp is 1.95 and gives 2, and -1 dp is -1.5 and
        // gives -1, so halves round upward.
        assertEquals(5, CutPasteActivity.dpToPx(context, 3));
        assertEquals(2, CutPasteActivity.dpToPx(context, 1.3f));
        assertEquals(-1, CutPasteActivity.dpToPx(context, -1));
        assertEquals(5, VideoShareActivity.dpToPx(context, 3));
        // 10 dp is exactly 15 pixels, so no rounding is involved.
        assertEquals(15, PhotoAdapter.dpToPx(context, 10));
        assertEquals(90.0, CutPasteActivity.radToDeg(Math.PI / 2), 1e-9);
        assertEquals(Math.PI, CutPasteActivity.degToRad(180), 1e-12);

        // For a 200 by 100 bitmap the width ratio 400/200 is 2.0 and the height ratio 50/100 is
        // 0.5. The flag true yields 2.0 and false yields 0.5.
        Bitmap upper = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        assertEquals(2.0f, CutPasteActivity.getScaleFactor(upper, 400, 50, true), 0f);
        assertEquals(0.5f, CutPasteActivity.getScaleFactor(upper, 400, 50, false), 0f);
    }
}
