/*
 * Hosts a BrowserFragment in a bare FragmentActivity and drives the WebViewClient and
 * BrowserChromeClient it installs, reached through Robolectric shadows, as the WebView itself
 * would. The tests cover the view's settings, forwarding of page events to one listener, stopping
 * of some URL schemes, refusal of SSL errors, the JavaScript bridge, file chooser answers arriving
 * through onActivityResult, and release of the view. Each test gets a fresh activity and fragment
 * from host(), and the listener appends to the shared calls list so that the order of events can
 * be checked.
 */
package com.fenmevia.wecutfive.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowserFragmentTest {
    private FragmentActivity activity;
    private BrowserFragment fragment;
    private WebView webView;
    /**
     * Records listener callbacks in arrival order. JUnit builds a new test instance for each test,
     * so the list starts empty every time.
     */
    private final List<String> calls = new ArrayList<String>();

    @Before
    public void host() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = BrowserFragment.newInstance("android.webkit.WebView");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // commit alone only schedules the transaction. Running it now creates the fragment's view,
        // so getWebView returns the live WebView below.
        activity.getSupportFragmentManager().executePendingTransactions();
        webView = fragment.getWebView();
    }

    /**
     * Each callback logs its name and argument. shouldOverrideUrl answers true only for "app:"
     * URLs, so the tests can see the client hand that answer back.
     */
    private final BrowserFragment.WebViewListener listener = new BrowserFragment.WebViewListener() {
        @Override
        public void onPageFinished(WebView view, String url) {
            calls.add("finished " + url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            calls.add("started " + url);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            calls.add("progress " + newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            calls.add("title " + title);
        }

        @Override
        public boolean shouldOverrideUrl(WebView view, String url) {
            calls.add("override " + url);
            return url.startsWith("app:");
        }
    };

    private WebViewClient client() {
        return shadowOf(webView).getWebViewClient();
    }

    /**
     * The cast fails unless the fragment installed a BrowserChromeClient, which the tests need in
     * order to reach its fields and methods.
     */
    private BrowserChromeClient chrome() {
        return (BrowserChromeClient) shadowOf(webView).getWebChromeClient();
    }

    /** Answers the file chooser that the fragment opened, as the picked app would. */
    private void answerChooser(int resultCode, Uri picked) {
        ShadowActivity shadow = shadowOf(activity);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        assertEquals("*/*", chooser.getType());
        assertTrue(chooser.hasCategory(Intent.CATEGORY_OPENABLE));
        // A null pick sends no data intent at all, which is how a cancelled chooser answers.
        shadow.receiveResult(chooser, resultCode, picked == null ? null : new Intent().setData(picked));
    }

    @Test
    public void buildsAConfiguredWebView() {
        assertEquals("android.webkit.WebView", fragment.getArguments().getString("extra_webview_classname"));
        assertSame(fragment.getView(), webView.getParent());
        assertTrue(webView.isFocusable());
        assertTrue(webView.isFocusableInTouchMode());
        assertEquals(View.LAYER_TYPE_HARDWARE, webView.getLayerType());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getDatabaseEnabled());
        assertTrue(settings.getAllowFileAccess());
        // Cached content is used whenever present, even if stale, and the network only when
        // nothing is cached.
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, settings.getCacheMode());
        assertTrue(settings.getBuiltInZoomControls());
        assertFalse(settings.getDisplayZoomControls());
        // The chrome client holds a reference back to the fragment that built it.
        assertTrue(chrome().fragment == fragment);

        fragment.loadUrl("http://127.0.0.1/page");
        assertEquals("http://127.0.0.1/page", shadowOf(webView).getLastLoadedUrl());
        // canGoBack reports the WebView's own history state, which stays false until the shadow
        // says otherwise.
        assertFalse(fragment.canGoBack());
        shadowOf(webView).setCanGoBack(true);
        assertTrue(fragment.canGoBack());
    }

    @Test
    public void theListenerHearsBothClients() {
        // Without a listener the client lets every URL load in the WebView, even "app:" ones.
        assertFalse(client().shouldOverrideUrlLoading(webView, "app:x"));

        // Once the listener is set, events from both clients reach it in the order they happen.
        fragment.setWebViewListener(listener);
        client().onPageStarted(webView, "http://127.0.0.1/a", null);
        chrome().onReceivedTitle(webView, "Help");
        chrome().onProgressChanged(webView, 55);
        client().onPageFinished(webView, "http://127.0.0.1/a");
        assertTrue(client().shouldOverrideUrlLoading(webView, "app:x"));
        assertFalse(client().shouldOverrideUrlLoading(webView, "http://127.0.0.1/b"));

        assertEquals(Arrays.asList("started http://127.0.0.1/a", "title Help", "progress 55",
                "finished http://127.0.0.1/a",
                "override app:x", "override http://127.0.0.1/b"), calls);
        // Alerts are not consumed, so the WebView shows them in its default way. A null result
        // object is accepted.
        assertFalse(chrome().onJsAlert(webView, "http://127.0.0.1/a", "hi", null));
    }

    @Test
    public void weixinAndMailtoStopLoadingAndSslErrorsCancel() {
        final List<String> stopped = new ArrayList<String>();
        // A separate view whose stopLoading only records the call, so stops can be counted without
        // a real load.
        WebView view = new WebView(activity) {
            @Override
            public void stopLoading() {
                stopped.add("stop");
            }
        };
        client().onLoadResource(view, "http://127.0.0.1/a.js");
        assertTrue(stopped.isEmpty());
        client().onLoadResource(view, "weixin://dl/chat");
        client().onLoadResource(view, "mailto://me@127.0.0.1");
        assertEquals(2, stopped.size());

        final List<String> answers = new ArrayList<String>();
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                answers.add("cancel");
            }

            @Override
            public void proceed() {
                answers.add("proceed");
            }
        };
        // The error object is null and the handler still gets cancel, never proceed, so the
        // decision does not depend on reading the error.
        client().onReceivedSslError(webView, handler, null);
        assertEquals(Arrays.asList("cancel"), answers);
    }

    @Test
    public void theJavascriptBridgeIsAdded() {
        Object bridge = new Object();
        // Turned off first, so the later check proves that adding the bridge enables JavaScript
        // again.
        webView.getSettings().setJavaScriptEnabled(false);

        fragment.addJavascriptBridge(bridge, "app");

        assertSame(bridge, shadowOf(webView).getJavascriptInterface("app"));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void fileChooserResultsReachTheArrayCallback() {
        final List<Uri[]> results = new ArrayList<Uri[]>();
        ValueCallback<Uri[]> callback = results::add;
        // Returning true claims the request, so the page waits for the callback instead of
        // handling the chooser itself.
        assertTrue(chrome().onShowFileChooser(webView, callback, null));

        Uri picked = Uri.parse("content://127.0.0.1/photo.png");
        answerChooser(Activity.RESULT_OK, picked);
        assertArrayEquals(new Uri[]{picked}, results.get(0));

        chrome().onShowFileChooser(webView, callback, null);
        answerChooser(Activity.RESULT_CANCELED, null);
        // A cancel delivers null, not an empty array. Each request is answered exactly once, so
        // there are two results.
        assertNull(results.get(1));
        assertEquals(2, results.size());
    }

    @Test
    public void fileChooserResultsReachTheSingleCallback() {
        final List<Uri> results = new ArrayList<Uri>();
        ValueCallback<Uri> callback = results::add;
        chrome().openFileChooser(callback, "image/*", "camera");
        Uri picked = Uri.parse("content://127.0.0.1/photo.png");
        answerChooser(Activity.RESULT_OK, picked);
        assertEquals(picked, results.get(0));

        // Another request code, or no data, gives no file.
        chrome().openFileChooser(callback);
        // Fed straight to the fragment, bypassing the activity. The pending callback still
        // receives null.
        fragment.onActivityResult(1234, Activity.RESULT_OK, new Intent().setData(picked));
        chrome().openFileChooser(callback);
        fragment.onActivityResult(7890, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList(picked, null, null), results);

        // The page's next chooser is the array form: only it hears the answer.
        final List<Uri[]> arrays = new ArrayList<Uri[]>();
        chrome().onShowFileChooser(webView, arrays::add, null);
        // The single-Uri callback stays at three results, so it was dropped after its last answer
        // and only the array form hears this one.
        fragment.onActivityResult(7890, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(3, results.size());
        assertArrayEquals(new Uri[]{picked}, arrays.get(0));
    }

    @Test
    public void theViewIsReleasedOnDestroy() {
        // Taken before removal, because the view leaves its parent during release.
        ViewGroup parent = (ViewGroup) webView.getParent();
        ShadowWebView shadow = shadowOf(webView);

        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        // Runs the removal now, so the fragment's teardown has finished before the checks.
        activity.getSupportFragmentManager().executePendingTransactions();

        // Release destroys the WebView, hides it, takes it out of its parent and clears the
        // fragment's reference.
        assertTrue(shadow.wasDestroyCalled());
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(0, parent.getChildCount());
        assertNull(fragment.getWebView());
        // After release loadUrl throws NullPointerException, so callers must not use the fragment
        // once it is destroyed.
        try {
            fragment.loadUrl("http://127.0.0.1/");
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void pauseAndResumeReachTheWebView() {
        ShadowWebView shadow = shadowOf(webView);
        // Calling the lifecycle methods directly is enough to reach the WebView's own pause and
        // resume.
        fragment.onPause();
        assertTrue(shadow.wasOnPauseCalled());
        fragment.onResume();
        assertTrue(shadow.wasOnResumeCalled());
    }
}
