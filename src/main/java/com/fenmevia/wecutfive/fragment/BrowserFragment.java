/*
 * Creates a WebView in code as the fragment's whole view and binds it to BrowserChromeClient and
 * BrowserWebViewClient. It also offers load, back-navigation and JavaScript-bridge calls. Page
 * events travel from those clients through the package-private listener field to the caller's
 * WebViewListener. A file upload is a round trip: a client calls chooseFile or chooseFiles,
 * FileChooserLauncher stores the callback and starts a GET_CONTENT activity, then onActivityResult
 * hands the result to handleResult, which answers and clears the callback. The WebView exists only
 * between onCreateView and onDestroyView. Methods such as loadUrl and canGoBack use it directly,
 * so call them only in that window.
 */
package com.fenmevia.wecutfive.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class BrowserFragment extends Fragment {

    private WebView webView;
    /**
     * This field is package-private so both client classes can read it. When it is null, page
     * events reach only the clients' default handling.
     */
    WebViewListener listener;
    /**
     * The launcher is created in the constructor, not with the view, so a pending upload callback
     * lives as long as the fragment instance.
     */
    private FileChooserLauncher fileChooserLauncher;

    private static final String TAG = "AppBrowser";
    private static final String EXTRA_WEBVIEW_CLASSNAME = "extra_webview_classname";
    /**
     * chooseFile and chooseFiles share this code. handleResult passes on a Uri only when the
     * result's code equals the one stored at launch.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 7890;

    private String webViewClassName;

    /**
     * The class name goes into the arguments Bundle so it is kept with the fragment. onAttach
     * reads it back into webViewClassName.
     */
    public static BrowserFragment newInstance(String webViewClassName) {
        BrowserFragment fragment = new BrowserFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_WEBVIEW_CLASSNAME, webViewClassName);
        fragment.setArguments(args);
        return fragment;
    }

    public BrowserFragment() {
        fileChooserLauncher = new FileChooserLauncher();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            webViewClassName = bundle.getString(EXTRA_WEBVIEW_CLASSNAME);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each time the view is created, a new WebView is built from the activity, so it takes no
        // page state from a view that was destroyed earlier.
        webView = new WebView(getActivity());
        configureWebView(webView);
        bindWebView(webView);
        initToolbar();
        initWebSettings();
        initListeners();
        return webView;
    }

    @Override
    public void onDestroyView() {
        // Runs before super so the WebView is detached and destroyed while the fragment still
        // holds its reference.
        releaseWebView();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        if (webView != null) {
            try {
                // A NullPointerException from the WebView is swallowed here so the fragment still
                // reaches super.onResume().
                webView.onResume();
            } catch (NullPointerException ignored) {
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        try {
            if (webView != null) {
                webView.onPause();
            }
        } catch (NullPointerException e) {
        }
        super.onPause();
    }

    private void bindWebView(WebView webView) {
        // Each client keeps a reference to this fragment and reaches listener and onPageProgress
        // through it.
        webView.setWebChromeClient(new BrowserChromeClient(this));
        webView.setWebViewClient(new BrowserWebViewClient(this));
    }

    // single file chooser, started from the chrome client
    void chooseFile(ValueCallback<Uri> callback) {
        // Every file request from a page uses FILE_CHOOSER_REQUEST_CODE and accepts any MIME type,
        // whatever type the page asked for.
        fileChooserLauncher.openChooserFromFragment(this, FILE_CHOOSER_REQUEST_CODE, "*/*", callback);
    }

    // file chooser with a Uri[] callback, started from the chrome client
    void chooseFiles(ValueCallback<Uri[]> callback) {
        fileChooserLauncher.openChooserArrayFromFragment(this, FILE_CHOOSER_REQUEST_CODE, "*/*", callback);
    }

    private void configureWebView(WebView webView) {
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.setSaveEnabled(true);
        // Clears form data, history, drawn content and stored SSL choices, so the new WebView
        // starts with nothing from earlier sessions.
        webView.clearFormData();
        webView.clearHistory();
        webView.clearView();
        webView.clearSslPreferences();
        webView.setDrawingCacheEnabled(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setWillNotCacheDrawing(true);
    }

    private void initWebSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even a stale one, and uses the network
        // only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // Built-in zoom is turned on from HONEYCOMB up, while setDisplayZoomControls(false) hides
        // the on-screen buttons. Pinch zoom is the only zoom left.
        webSettings.setBuiltInZoomControls(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB);
        webSettings.setDisplayZoomControls(false);
    }

    private void initToolbar() {
    }

    private void initListeners() {

    }

    private void reloadPage() {
        webView.reload();
    }

    private void clearHistory() {
        webView.clearHistory();
    }

    private void clearCache() {
        webView.clearCache(true);
    }

    public void onPageProgress(int progress, int maxProgress) {
    }

    private void releaseWebView() {
        try {
            // The view is removed from its parent before destroy(). If any step throws, the
            // remaining steps are skipped and webView keeps its reference.
            ViewGroup vg = (ViewGroup) (webView.getParent());
            vg.removeView(webView);
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        } catch (Exception e) {
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void setWebViewListener(WebViewListener listener) {
        this.listener = listener;
    }

    public WebHistoryItem getCurrentHistoryItem() {
        // copyBackForwardList returns a copy of the history list, and getCurrentItem returns null
        // when nothing has been loaded yet.
        return webView.copyBackForwardList().getCurrentItem();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptBridge(Object releaseWrapper, String name) {
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            webView.addJavascriptInterface(releaseWrapper, name);
    }

    /**
     * The two client classes call these methods. The boolean from shouldOverrideUrl goes straight
     * back to WebView as its decision on the URL.
     */
    public static interface WebViewListener {
        public void onPageFinished(WebView view, String url);

        public void onPageStarted(WebView view, String url, Bitmap favicon);

        public void onProgressChanged(WebView view, int newProgress);

        public void onReceivedTitle(WebView view, String title);

        public boolean shouldOverrideUrl(WebView view, String url);
    }

    private static class FileChooserLauncher {

        /**
         * Each open call sets only its own callback field and the request code. A second open of
         * the same form before a result replaces the earlier callback without answering it.
         */
        private ValueCallback<Uri[]> fileCallbackArray;
        private ValueCallback<Uri> fileCallback;
        private int requestCode;

        private Intent createChooserIntent(String fileType) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(fileType);
            return intent;
        }

        public void handleResult(int requestCode, int resultCode, Intent data) {

            // When no callback is waiting, the result is ignored, for example a further result
            // after the callback has already been answered and cleared.
            if (fileCallback == null
                    && fileCallbackArray == null) {
                return;
            }

            Uri result = null;
            // The result is null on any mismatch: a cancelled pick, a different request code or a
            // missing Intent. For example, RESULT_OK with request code 7890 and data holding a Uri
            // passes that Uri on.
            if (resultCode == Activity.RESULT_OK
                    && requestCode == this.requestCode
                    && data != null) {
                result = data.getData();
            } else {
                result = null;
            }

            // The single-Uri callback wins when both are set. The array form gets null when no
            // file was chosen. Each callback is answered once, then dropped.
            if (fileCallback != null) {
                fileCallback.onReceiveValue(result);
            } else if (fileCallbackArray != null) {
                fileCallbackArray.onReceiveValue(result == null ? null : new Uri[]{result});
            }
            fileCallback = null;
            fileCallbackArray = null;

        }

        public void openChooser(Activity activity, int requestCode, String acceptType,
                                ValueCallback<Uri> callback) {
            Intent intent = createChooserIntent(acceptType);
            fileCallback = callback;
            this.requestCode = requestCode;
            activity.startActivityForResult(intent, requestCode);
        }

        public void openChooserFromFragment(Fragment fragment, int requestCode, String acceptType,
                                            ValueCallback<Uri> callback) {
            Intent intent = createChooserIntent(acceptType);
            fileCallback = callback;
            this.requestCode = requestCode;
            // Starting from the fragment sends the result to this fragment's onActivityResult,
            // which forwards it to handleResult. The activity forms deliver the result to the
            // activity instead.
            fragment.startActivityForResult(intent, requestCode);
        }

        public void openChooserArray(Activity activity, int requestCode, String acceptType,
                                     ValueCallback<Uri[]> callback) {
            Intent intent = createChooserIntent(acceptType);
            fileCallbackArray = callback;
            this.requestCode = requestCode;
            activity.startActivityForResult(intent, requestCode);
        }

        public void openChooserArrayFromFragment(Fragment fragment, int requestCode, String acceptType,
                                                 ValueCallback<Uri[]> callback) {
            Intent intent = createChooserIntent(acceptType);
            fileCallbackArray = callback;
            this.requestCode = requestCode;
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public void startFileChooser(FragmentManager manager, int requestCode, String acceptType) {
        fileChooserLauncher.openChooserFromFragment(this, requestCode, acceptType, new ValueCallback<Uri>() {
            @Override
            public void onReceiveValue(Uri value) {
                // only handling single uri.
            }

        });
    }

    public void startFileChooserForResult(FragmentManager manager, int requestCode,
                                          String acceptType) {
        fileChooserLauncher.openChooserFromFragment(this, requestCode, acceptType, new ValueCallback<Uri>() {
            @Override
            public void onReceiveValue(Uri value) {
                // only handling single uri.
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Every activity result that reaches this fragment goes to the launcher, and the launcher
        // checks the request code itself.
        fileChooserLauncher.handleResult(requestCode, resultCode, data);
    }

}
