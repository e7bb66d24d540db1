/*
 * A screen that hosts a BrowserFragment and receives its page events as a WebViewListener: title,
 * start, finish, progress and URL-override callbacks. These callbacks are native. The class also
 * keeps a progress value, the page url, a title view, a WebView and a ProgressBar. start is the
 * only method with a Java body: it launches the screen with a url extra. JsInterface carries an
 * owner reference and a native getPageUrl.
 */
package com.fenmevia.wecutfive.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.fenmevia.wecutfive.R;
import com.fenmevia.wecutfive.fragment.BrowserFragment;

public class WebActivity extends BaseActivity
  implements BrowserFragment.WebViewListener
{
  private BrowserFragment browserFragment;
  private int progress;
  private String pageUrl;
  private TextView titleText;
  private WebView webView;
  private ProgressBar progressBar;

  // Binds the native bodies of this class's methods.
  static
  {
    fixHelper.fixfunc(new int[] { 4256, 4257, 4258, 4259, 4260, 4261, 4262, 4263, 4264 });
  }

  static ProgressBar access$3800(WebActivity activity)
  {
    return activity.progressBar;
  }

  /**
   * Puts url under the extra key "url" and starts the screen. overridePendingTransition has to
   * follow startActivity so that its two animations apply to this launch.
   */
  public static void start(Activity activity, String url)
  {
    Intent intent = new Intent(activity, WebActivity.class);
    intent.putExtra("url", url);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.push_right_no, R.anim.push_right_no1);
  }

  public WebActivity()
  {
  }

  @Override
  public native void onReceivedTitle(WebView view, String title);

  @Override
  protected native void initData();

  @Override
  public native void onPageStarted(WebView view, String url, Bitmap favicon);

  /**
   * Under the WebViewClient contract, returning true means the app handles the URL and the WebView
   * does not load it.
   */
  @Override
  public native boolean shouldOverrideUrl(WebView view, String url);

  @Override
  protected native void initLayout();

  @Override
  public native void onPageFinished(WebView view, String url);

  @Override
  public native void onProgressChanged(WebView view, int newProgress);

  @Override
  protected native void onCreate(Bundle savedInstanceState);

  /**
   * Holds a WebActivity in owner, which its constructor leaves unset, and declares getPageUrl as
   * native.
   */
  final class JsInterface
  {
    WebActivity owner;

    static
    {
    	 fixHelper.fixfunc(new int[] { 6759, 6760 });
    }

    JsInterface()
    {
    }

    public native String getPageUrl();
  }
}
