/*
 * A share screen that shows a preview image with a caption input, header and footer bars, a title
 * and a hint text. Its lifecycle methods and decodeThumbnail are native. The static block binds
 * them and then resets instance to null. dpToPx is the only method with a Java body.
 */
package com.fenmevia.wecutfive.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;

public class VideoShareActivity extends BaseActivity
{
  private LinearLayout buttonBar;
  private EditText captionInput;
  private RelativeLayout footerBar;
  private RelativeLayout headerBar;
  private String imagePath;
  private Intent intent;
  public static VideoShareActivity instance;
  private ImageView previewImage;
  private RelativeLayout shareRoot;
  private TextView titleText;
  private TextView hintText;

  // Binds the native bodies of this class's methods, then runs the static setup.
  static
  {
    fixHelper.fixfunc(new int[] { 5056, 5057, 5058, 5059, 5060, 5061 });
    __clinit__();
  }

  static void __clinit__()
  {
    instance = null;
  }

  /**
   * Converts dp to pixels by multiplying by the screen density and adding 0.5 before the int cast,
   * which rounds positive results: 3dp at density 1.5 gives 4.5+0.5=5, and 10dp at density 2 gives
   * 20.5, which truncates to 20.
   */
  public static int dpToPx(Context context, float dpValue)
  {
    return (int)(dpValue * context.getResources().getDisplayMetrics().density + 0.5F);
  }

  public VideoShareActivity()
  {
  }

  /**
   * Returns a Bitmap built from a path string and three int arguments; their meaning is set in its
   * native body.
   */
  private native Bitmap decodeThumbnail(String paramString, int paramInt1, int paramInt2, int paramInt3);

  @Override
  protected native void initData();

  @Override
  protected native void initLayout();

  @Override
  protected native void onCreate(Bundle savedInstanceState);

  @Override
  public native void finish();
}
