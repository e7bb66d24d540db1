/*
 * Runs a splash-ad screen that implements SplashADListener, so the splash SDK reports click,
 * dismiss, present, per-tick and no-ad events directly to this activity. It also keeps an
 * ImageView and an ImageLoader for drawing an ad described by an ApiAdInfo, and a nested AsyncTask
 * that produces a JSON string and holds an ApiAdResult. Almost every method is declared native.
 * The Java side consists of fields plus package-private static methods. Those static methods let
 * package classes read the countdown and handler and invoke the private showAd and skipSplash on a
 * particular activity.
 */
package com.fenmevia.wecutfive.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.fenmevia.wecutfive.entity.ApiAdInfo;
import com.fenmevia.wecutfive.entity.ApiAdResult;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

public class AdActivity extends BaseActivity
  implements SplashADListener
{
  /**
   * Has exactly one %d placeholder, so it must be formatted with one integer, for example
   * String.format(SKIP_FORMAT, 3); a missing argument makes String.format throw.
   */
  private static final String SKIP_FORMAT = "点击跳过 %d";
  private Handler handler;
  /**
   * Has no Java setter; other classes can only read it, through accessCountdown.
   */
  private int countdown;
  /**
   * This flag is public and mutable, so any class can change it without going through the
   * activity.
   */
  public boolean canSkip;
  private SplashAD splashAd;
  private ImageView logoView;
  private ImageView adImage;
  private ViewGroup adContainer;
  private TextView skipView;
  private ImageLoader imageLoader;

  // Registers the native implementations of this class's methods.
  static {
    fixHelper.fixfunc(new int[]{8504, 8505, 8506, 8507, 8508, 8509, 8510, 8511, 8512, 8513, 8514, 8515, 8516, 8517,
            8518, 8519, 8520});
  }

  // Static accessors used by the nested and listener classes.
  static int accessCountdown(AdActivity activity) {
    // Returns the live field value at the moment of the call, so repeated calls can differ as the
    // countdown changes.
    return activity.countdown;
  }

  static void accessShowAd(AdActivity activity, ApiAdInfo info) {
    // Gives package classes a way to reach the private showAd for a given activity and ad.
    activity.showAd(info);
  }

  static Handler accessHandler(AdActivity activity) {
    return activity.handler;
  }

  static void accessSkipSplash(AdActivity activity) {
    activity.skipSplash();
  }

  /**
   * Receives the host activity, the container the ad is drawn into, a separate skip view, two id
   * strings, a SplashADListener and an integer delay; this activity itself qualifies as the
   * listener because it implements that interface.
   */
  private native void fetchSplashAd(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId, SplashADListener listener, int fetchDelay);

  private native void showAd(ApiAdInfo ad);

  private native void setupViews();

  private native void resolveTitle();

  private native void skipSplash();

  @Override
  protected native void initLayout();

  @Override
  protected native void initData();

  @Override
  public native void onADClicked();

  @Override
  public native void onADDismissed();

  @Override
  public native void onADPresent();

  /**
   * The SDK passes the remaining display time in milliseconds as a long.
   */
  @Override
  public native void onADTick(long millisUntilFinished);

  @Override
  protected native void onCreate(Bundle savedInstanceState);

  /**
   * Under the Android key-event contract, returning true marks the key as consumed; returning
   * false lets the default handling run, for example the back key finishing the activity.
   */
  @Override
  public native boolean onKeyDown(int keyCode, KeyEvent event);

  @Override
  public native void onNoAD(int errCode);

  @Override
  protected native void onPause();

  @Override
  protected native void onResume();

  /**
   * Uses the raw AsyncTask type, so doInBackground takes and returns plain Objects; the JSON
   * string flows from fetchAd to onAdResult.
   */
  private class AdLoadTask extends AsyncTask {
    AdActivity owner;
    private ApiAdResult result;

    static {
      fixHelper.fixfunc(new int[]{9952, 9953, 9954, 9955, 9956, 9957, 9958});
    }

    private AdLoadTask() {
    }

    // The argument only tells this constructor apart from the private one.
    AdLoadTask(CountdownHandler unused) {
      this();
    }

    protected native String fetchAd(Object... params);

    protected native void onAdResult(String jsonResult);

    @Override
    protected native Object doInBackground(Object[] params);

    @Override
    protected native void onPostExecute(Object jsonResult);

    @Override
    protected native void onPreExecute();
  }
}
