/*
 * Passes WebView chrome events to the owning BrowserFragment. File-upload requests go to
 * chooseFile or chooseFiles. Progress goes to onPageProgress with a maximum of 100. Progress and
 * title updates also go to the fragment's listener when one is set.
 */
package com.fenmevia.wecutfive.fragment;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BrowserChromeClient extends WebChromeClient {
    BrowserFragment fragment;

    @SuppressWarnings("unused")
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        fragment.chooseFile(uploadMsg);
    }

    @SuppressWarnings({"unused", "unchecked"})
    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        fragment.chooseFile(uploadMsg);
    }

    @SuppressWarnings("unused")
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        fragment.chooseFile(uploadMsg);
    }

    /*
    * FOR LOLLIPOP LEVEL
    */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        fragment.chooseFiles(filePathCallback);
        // Returning true tells WebView that the fragment has taken over the callback and must
        // answer it, even with null when the pick is cancelled.
        return true;
    }

    BrowserChromeClient(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning false lets WebView show its own default alert dialog for the page.
        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        fragment.onPageProgress(newProgress, 100);
        if (fragment.listener != null) {
            fragment.listener.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (fragment.listener != null) {
            fragment.listener.onReceivedTitle(view, title);
        }
    }

}
