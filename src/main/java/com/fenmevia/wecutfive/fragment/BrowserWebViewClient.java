/*
 * Forwards page start, page finish and URL-override decisions from the WebView to
 * BrowserFragment's listener when one is set. It reports completion through onPageProgress(100,
 * 100).
 */
package com.fenmevia.wecutfive.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BrowserWebViewClient extends WebViewClient {
    BrowserFragment fragment;

    BrowserWebViewClient(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        if (fragment.listener != null) {
            fragment.listener.onPageFinished(view, url);
        }

        // This runs after the listener, and also when no listener is set, so every finished page
        // reports progress of 100.
        fragment.onPageProgress(100, 100);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (fragment.listener != null) {
            fragment.listener.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);

        //url以weixin://或mailto:开头时停止加载
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO && (url.startsWith("weixin://") || url.startsWith("mailto:"))) {
            // Reporting 100 before stopLoading marks progress as complete even though this load is
            // cut short. The check runs for each resource, not only the main page.
            fragment.onPageProgress(100, 100);
            view.stopLoading();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (fragment.listener != null) {
            // When a listener is set, its answer alone decides. A true result keeps this WebView
            // from loading the URL.
            return fragment.listener.shouldOverrideUrl(view, url);
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // cancel() refuses the load on every SSL error, so a page with a certificate problem does
        // not open.
        handler.cancel();
    }

}
