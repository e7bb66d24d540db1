/*
 * Provides a photo-editing screen that shows the image at imagePath in a BackgroundTouchImageView,
 * loading it with an ImageLoader and DisplayImageOptions. It keeps a toolbar, several option
 * panels and a LoadingDialog, along with cropped and hasBackground flags and crop dimensions.
 * Almost every method is declared native. Package listener classes reach the handler, the cropped
 * flag, the photo view, panels, buttons, hint, title and dialog only through static access
 * methods. setImagePath and setupViews are public, so other classes can supply the path and
 * trigger view setup.
 */
package com.fenmevia.wecutfive.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.fenmevia.wecutfive.widget.BackgroundTouchImageView;
import com.fenmevia.wecutfive.widget.LoadingDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CutBgPhotoActivity extends BaseActivity
{
  /**
   * Has no initialiser, so it stays null until something assigns it. Being static, it holds at
   * most one activity at a time.
   */
  public static CutBgPhotoActivity instance;

  private RelativeLayout toolbar;
  private RelativeLayout cropPanel;
  private RelativeLayout filterPanel;
  private RelativeLayout bgPanel;
  private RelativeLayout sizePanel;
  private RelativeLayout resultPanel;
  private Handler handler;
  private float scale;
  private BackgroundTouchImageView photoView;
  private String imagePath;
  private boolean hasBackground;
  /**
   * The only field with both a getter and a setter access method. accessSetCropped returns the
   * value it stored.
   */
  private boolean cropped;

  /**
   * The crop size is kept as separate integer width and height fields, which both start at zero.
   */
  private int cropWidth;

  private int cropHeight;

  private DisplayImageOptions displayOptions;

  private ImageLoader imageLoader;

  private TextView titleView;

  private Button backButton;

  private Button confirmButton;

  private TextView hintView;

  private LoadingDialog loadingDialog;

  private RelativeLayout topBar;

  private RelativeLayout bottomBar;

  private Button cancelButton;

  /**
   * Holds an Intent for this screen; no Java code here reads or assigns it.
   */
  private Intent intent;

  // Registers the native implementations of this class's methods.
  static {
    fixHelper.fixfunc(new int[]{6552, 6553, 6554, 6555, 6556, 6557, 6558, 6559});
  }

  // Static accessors used by the listener classes.
  static Handler accessHandler(CutBgPhotoActivity activity) {
    return activity.handler;
  }

  static boolean accessSetCropped(CutBgPhotoActivity activity, boolean cropped) {
    activity.cropped = cropped;
    return cropped;
  }

  static BackgroundTouchImageView accessPhotoView(CutBgPhotoActivity activity) {
    return activity.photoView;
  }

  static boolean accessCropped(CutBgPhotoActivity activity) {
    return activity.cropped;
  }

  static Button accessConfirmButton(CutBgPhotoActivity activity) {
    return activity.confirmButton;
  }

  static RelativeLayout accessToolbar(CutBgPhotoActivity activity) {
    return activity.toolbar;
  }

  static TextView accessHintView(CutBgPhotoActivity activity) {
    return activity.hintView;
  }

  static TextView accessTitleView(CutBgPhotoActivity activity) {
    return activity.titleView;
  }

  static RelativeLayout accessBgPanel(CutBgPhotoActivity activity) {
    return activity.bgPanel;
  }

  /**
   * Returns the dialog reference as it is, which may be null if the dialog has not been created
   * yet.
   */
  static LoadingDialog accessLoadingDialog(CutBgPhotoActivity activity) {
    return activity.loadingDialog;
  }

  private native void resolveTitle();

  @Override
  @SuppressLint({"NewApi"})
  protected native void initLayout();

  @Override
  protected native void initData();

  /**
   * Public entry point that lets another class set which image the screen works on.
   */
  public native void setImagePath(String path);

  public native void setupViews();

  @Override
  public native void finish();

  @Override
  protected native void onCreate(Bundle savedInstanceState);
}
