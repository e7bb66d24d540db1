/*
 * Drives FacebookShareHandler against the Facebook stubs, where sign-in and the share dialog
 * cannot succeed, and checks what reaches its listeners, ShareConfig, the log and toasts. Listener
 * calls are recorded in order as strings in events. A loopback HTTP server serves a small PNG and
 * counts requests, so a test can tell whether a web image was downloaded. Activity results are
 * forwarded by hand with the stubs' request codes: 64206 for sign-in and 64207 for the share
 * dialog.
 */
package com.umeng.socialize.facebook.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.fenmevia.wecutfive.R;
import com.sun.net.httpserver.HttpServer;
import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.ShareConfig;
import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.bean.ShareType;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.facebook.media.FaceBookShareContent;
import com.umeng.socialize.media.MediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class FacebookShareHandlerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FragmentActivity activity;
    private FacebookShareHandler handler;
    private final List<String> events = new ArrayList<String>();
    private HttpServer server;
    /**
     * Counts hits on the local server; it is atomic because the server's handler runs on its own
     * thread.
     */
    private final AtomicInteger imageRequests = new AtomicInteger();

    /**
     * Records each share as "start" and then "<platform> <status>"; every share here that starts
     * completes with FACEBOOK 40002, whatever its content.
     */
    private final SocializeListeners.SnsPostListener postListener = new SocializeListeners.SnsPostListener() {
        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onComplete(SharePlatform platform, int status, ShareEntity entity) {
            events.add(platform + " " + status);
        }
    };

    /**
     * Records sign-in outcomes; the error line carries the exception's message, so tests match
     * only its prefix.
     */
    private final SocializeListeners.UMAuthListener authListener = new SocializeListeners.UMAuthListener() {
        @Override
        public void onStart(SharePlatform platform) {
            events.add("auth start " + platform);
        }

        @Override
        public void onComplete(Bundle values, SharePlatform platform) {
            events.add("auth complete");
        }

        @Override
        public void onCancel(SharePlatform platform) {
            events.add("auth cancel " + platform);
        }

        @Override
        public void onError(SocializeException exception, SharePlatform platform) {
            events.add("auth error " + platform + " " + exception.getMessage());
        }
    };

    @Before
    public void setUp() throws Exception {
        // Any AsyncTask runs its background step on the calling thread, so only work posted to the
        // main looper is left for share() to idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // ShareConfig is a singleton that outlives each test, and setting up a handler adds its
        // platform to it; without clearing, the list check in platformAndSetUp would also see
        // earlier tests' entries.
        ShareConfig.getInstance().platforms.clear();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        handler = new FacebookShareHandler(activity);
        handler.initSdk();

        // Port 0 lets the system pick a free port; imageUrl reads back the port actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            imageRequests.incrementAndGet();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            exchange.sendResponseHeaders(200, png.size());
            OutputStream out = exchange.getResponseBody();
            out.write(png.toByteArray());
            out.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String imageUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/img.png";
    }

    /**
     * Shares through the handler's own platform and then runs everything posted to the main
     * looper, so events is complete when this returns.
     */
    private void share(ShareEntity entity) {
        handler.doShare(handler.getPlatform(), entity, postListener);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void platformAndSetUp() {
        CustomPlatform platform = handler.getPlatform();
        assertEquals("facebook", platform.name);
        assertEquals(R.drawable.umeng_socialize_facebook, platform.icon);
        assertEquals(R.drawable.umeng_socialize_facebook_off, platform.grayIcon);
        // getPlatform hands back one cached object, and that same object is the one registered in
        // ShareConfig.
        assertSame(platform, handler.getPlatform());
        assertEquals(Arrays.asList(platform), ShareConfig.getInstance().platforms);
        assertSame(handler, ShareConfig.getInstance().ssoHandler);
        // This is the same code that the LoginManager stub registers its callback under.
        assertEquals(64206, handler.getRequestCode());

        // The client counts as installed once the package com.facebook.katana is known to the
        // package manager.
        assertFalse(handler.isClientInstalled());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        assertTrue(handler.isClientInstalled());
    }

    @Test
    public void aClickOnThePlatformShares() {
        // The platform's click path shares the entity and also records FACEBOOK as
        // ShareConfig.selectedPlatform.
        handler.getPlatform().clickListener.onClick(activity, new ShareEntity("hello", null), postListener);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("start", "FACEBOOK 40002"), events);
        assertEquals(SharePlatform.FACEBOOK, ShareConfig.selectedPlatform);
    }

    @Test
    public void nothingToShareOnlyShowsTheToast() {
        // Empty text with no media counts as nothing to share: a toast is shown and the listener
        // gets neither onStart nor onComplete.
        share(new ShareEntity("", null));

        assertEquals("\u8bf7\u8bbe\u7f6eFacebook\u7684\u5206\u4eab\u5185\u5bb9...", ShadowToast.getTextOfLatestToast());
        assertTrue(events.isEmpty());
    }

    @Test
    public void aShakeShareUsesItsMessageAndBecomesNormal() {
        ShareEntity shake = new ShareEntity(new ShareEntity.ShakeMessage("shaken", null));

        share(shake);

        // The entity passed in is changed in place from a shake share to a normal one.
        assertEquals(ShareType.NORMAL, shake.getShareType());
        assertEquals(Arrays.asList("start", "FACEBOOK 40002"), events);
    }

    @Test
    public void eachKindOfContentStartsThenCompletesWithoutADialog() throws Exception {
        handler.setTargetUrl("http://127.0.0.1/page");
        // Three cases in turn: a text link, a local image file with empty text, and a web image
        // with text.
        MediaObject[] media = {null, new UMImage(tmp.newFile("local.png")), new UMImage(imageUrl())};
        String[] texts = {"link", "", "link with a web image"};
        for (int i = 0; i < media.length; i++) {
            share(new ShareEntity(texts[i], media[i]));
        }
        assertEquals(Arrays.asList("start", "FACEBOOK 40002", "start", "FACEBOOK 40002", "start", "FACEBOOK 40002"),
                events);
        // None of the three downloads the web image, not even the third, which has text beside it.
        assertEquals(0, imageRequests.get());
    }

    @Test
    public void aWebImageAloneIsFetched() {
        share(new ShareEntity(null, new UMImage(imageUrl())));

        assertEquals(Arrays.asList("start", "FACEBOOK 40002"), events);
        // Without text, the web image is downloaded exactly once.
        assertEquals(1, imageRequests.get());
    }

    @Test
    public void aFacebookContentIsUnwrappedFirst() {
        share(new ShareEntity(null, new FaceBookShareContent("", new UMImage(imageUrl()), null, null)));

        // The wrapped image is handled as if it were passed directly: it is fetched once and the
        // events are the same.
        assertEquals(1, imageRequests.get());
        assertEquals(Arrays.asList("start", "FACEBOOK 40002"), events);
    }

    @Test
    public void musicAndVideoAreNotShared() {
        // With text, music goes out as a link without a picture.
        share(new ShareEntity("song", new UMusic("http://127.0.0.1/a.mp3")));
        assertEquals(Arrays.asList("start", "FACEBOOK 40002"), events);

        // Without text nothing is built, and the last share's content is not shown again.
        ShadowLog.clear();
        share(new ShareEntity(null, new UMusic("http://127.0.0.1/a.mp3")));
        share(new ShareEntity(null, new UMVideo("http://127.0.0.1/a.mp4")));

        // The listener still sees a start and the usual completion for each of the three.
        assertEquals(Arrays.asList("start", "FACEBOOK 40002", "start", "FACEBOOK 40002", "start", "FACEBOOK 40002"),
                events);
        List<String> messages = new ArrayList<String>();
        // The handler's messages are read under the empty tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("")) {
            messages.add(item.msg);
        }
        assertTrue(messages.contains("FB \u76ee\u524d\u4e0d\u652f\u6301\u97f3\u4e50\u5206\u4eab"));
        assertTrue(messages.contains("FB \u76ee\u524d\u4e0d\u652f\u6301\u89c6\u9891\u5206\u4eab"));
        assertTrue(messages.contains("### share content error ,  please check log..."));
    }

    @Test
    public void aCancelledShareDialogResultReportsCancel() {
        share(new ShareEntity("hello", null));
        // Sharing first registers the dialog callback; clearing leaves only the result's event to
        // check.
        events.clear();

        // 64207 is the code the ShareDialog stub registers under; a cancelled result there becomes
        // onCancel and reports status 40000.
        handler.onActivityResult(64207, Activity.RESULT_CANCELED, null);

        assertEquals(Arrays.asList("FACEBOOK 40000"), events);
    }

    @Test
    public void authorizeStartsThenFailsWithoutFacebook() {
        // The login stub fails at once, so start and error arrive without idling the looper.
        handler.authorize(activity, authListener);
        assertEquals("auth start FACEBOOK", events.get(0));
        assertTrue(events.get(1).startsWith("auth error FACEBOOK "));
        assertEquals(2, events.size());

        // A cancelled result on the sign-in code reaches the login callback as a cancel.
        handler.onActivityResult(64206, Activity.RESULT_CANCELED, null);
        assertEquals("auth cancel FACEBOOK", events.get(2));

        handler.authorize(activity, null);
        // With a null listener, authorize adds no event.
        assertEquals(3, events.size());
    }

    @Test
    public void aFragmentHostSignsInFromTheFragment() {
        Fragment fragment = new Fragment();
        // The transaction is committed and executed at once, so the fragment is attached before a
        // handler is built from it.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "host").commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        FacebookShareHandler fromFragment = new FacebookShareHandler(fragment);
        fromFragment.initSdk();

        fromFragment.authorize(activity, authListener);
        fromFragment.doShare(fromFragment.getPlatform(), new ShareEntity("hello", null), postListener);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("auth start FACEBOOK", events.get(0));
        assertTrue(events.get(1).startsWith("auth error FACEBOOK "));
        // The handler built from the fragment reports the same share events as one built from the
        // activity.
        assertEquals(Arrays.asList("start", "FACEBOOK 40002"), events.subList(2, 4));
    }

    @Test
    public void userInfoFailsWithoutAProfile() {
        final List<Object> answers = new ArrayList<Object>();
        handler.fetchUserInfo(new SocializeListeners.UMDataListener() {
            @Override
            public void onComplete(int status, Map data) {
                answers.add(status);
                answers.add(data);
            }
        });

        // The Profile stub has no current profile, so the listener gets -100 and a null map before
        // fetchUserInfo returns.
        assertEquals(Arrays.asList(-100, null), answers);
    }

    @Test
    public void postToQqReportsOnlyWithADescriptor() {
        ShareEntity entity = new ShareEntity("hello", null);
        share(entity);
        ShadowLog.clear();

        handler.postToQq(true);
        // The shared entity has no descriptor yet, so nothing is logged.
        assertTrue(ShadowLog.getLogsForTag("SocializeUtils").isEmpty());

        // The descriptor is set after the share but still takes effect, so the handler keeps a
        // reference to this entity object.
        entity.descriptor = "wecut.share";
        handler.postToQq(true);
        assertEquals(1, ShadowLog.getLogsForTag("SocializeUtils").size());
        // The log line names the descriptor followed by " to qq".
        assertTrue(ShadowLog.getLogsForTag("SocializeUtils").get(0).msg.contains("wecut.share to qq"));
    }
}
