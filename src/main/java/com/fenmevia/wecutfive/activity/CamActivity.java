/*
 * Runs a camera capture screen that owns an android.hardware.Camera and a CameraPreview. It keeps
 * the shutter, raw, JPEG and autofocus callbacks in fields, and a nested AsyncTask turns captured
 * picture bytes into a saved path while holding a LoadingDialog. Private state such as focusing,
 * saving, zoomLevel, the preview size, fileName and savePath is reached from package classes only
 * through static access methods. Each setter among them returns the value it stored, as a Java
 * assignment expression does. maxPreviewWidth and instance are static, so every CamActivity shares
 * them, and initStaticFields sets them when the class is first initialised.
 */
package com.fenmevia.wecutfive.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.fenmevia.wecutfive.util.CameraPreview;
import com.fenmevia.wecutfive.widget.LoadingDialog;

import java.io.File;

public class CamActivity extends BaseActivity
{
  /**
   * Shared by every instance. It starts at 150 from initStaticFields, and in the Java here only
   * accessSetMaxPreviewWidth changes it.
   */
  private static int maxPreviewWidth;
  /**
   * Set to null during class initialisation. Because it is public and static, any code can read or
   * overwrite it.
   */
  public static CamActivity instance;

  Camera camera;
  CameraPreview preview;
  Activity activity;
  Context context;

  private RelativeLayout layoutA;
  private RelativeLayout layoutB;
  private RelativeLayout layoutC;
  private RelativeLayout layoutD;
  private RelativeLayout layoutE;
  private Button flashButton;
  private Button switchButton;
  Button captureButton;
  private ImageView overlayView;
  private Button backButton;
  private Button galleryButton;
  private ImageView thumbView;

  private LinearLayout topBar;
  private LinearLayout controlBar;
  private RelativeLayout resultPanel;
  private ImageView previewImage;
  private String fileName;

  private int zoomLevel;
  private Handler handler;
  private String savePath;
  private int previewWidth;
  private int previewHeight;
  /**
   * These two flags are read and written from package classes only through
   * accessFocusing/accessSetFocusing and accessSaving/accessSetSaving.
   */
  private boolean focusing;
  private boolean saving;
  private float density;

  Camera.AutoFocusCallback autoFocusCallback;
  Camera.PictureCallback jpegCallback;
  Camera.PictureCallback rawCallback;
  Camera.ShutterCallback shutterCallback;

  // Registers the native implementations of this class's methods.
  static {
    fixHelper.fixfunc(new int[]{9442, 9443, 9444, 9445, 9446, 9447, 9448, 9449, 9450, 9451, 9452, 9453, 9454});
    // Runs after fixfunc in the same static block, so the static defaults are in place before any
    // instance or accessor is used.
    initStaticFields();
  }

  // Static accessors used by the nested and listener classes.
  static int accessSetMaxPreviewWidth(int width) {
    // Returns its argument. For example, accessSetMaxPreviewWidth(200) stores 200 and evaluates to
    // 200, so a caller can assign and use the value in one expression.
    maxPreviewWidth = width;
    return width;
  }

  static int accessSetZoomLevel(CamActivity activity, int level) {
    activity.zoomLevel = level;
    return level;
  }

  /**
   * Bridges the private native indexOf so that package classes can call it on a given activity.
   */
  static int accessIndexOf(CamActivity activity, String string) {
    return activity.indexOf(string);
  }

  static void accessResetCamera(CamActivity activity) {
    activity.resetCamera();
  }

  static void accessSetZoom(CamActivity activity, int width, int height) {
    activity.setZoom(width, height);
  }

  static boolean accessSetFocusing(CamActivity activity, boolean focusing) {
    activity.focusing = focusing;
    return focusing;
  }

  /**
   * Bridges the private native parseSize, which turns a size string into an int.
   */
  static int accessParseSize(CamActivity activity, String specSize) {
    return activity.parseSize(specSize);
  }

  static boolean accessFocusing(CamActivity activity) {
    return activity.focusing;
  }

  static boolean accessSetSaving(CamActivity activity, boolean saving) {
    activity.saving = saving;
    return saving;
  }

  static Button accessSwitchButton(CamActivity activity) {
    return activity.switchButton;
  }

  static String accessSetFileName(CamActivity activity, String fileName) {
    activity.fileName = fileName;
    return fileName;
  }

  static boolean accessSaving(CamActivity activity) {
    return activity.saving;
  }

  /**
   * Static and without an activity argument, because maxPreviewWidth belongs to the class rather
   * than to an instance.
   */
  static int accessMaxPreviewWidth() {
    return maxPreviewWidth;
  }

  static int accessZoomLevel(CamActivity activity) {
    return activity.zoomLevel;
  }

  static RelativeLayout accessLayoutC(CamActivity activity) {
    return activity.layoutC;
  }

  static Handler accessHandler(CamActivity activity) {
    return activity.handler;
  }

  static ImageView accessPreviewImage(CamActivity activity) {
    return activity.previewImage;
  }

  static void accessResolveTitle(CamActivity activity) {
    activity.resolveTitle();
  }

  static String accessSavePath(CamActivity activity) {
    return activity.savePath;
  }

  static int accessPreviewHeight(CamActivity activity) {
    return activity.previewHeight;
  }

  static int accessPreviewWidth(CamActivity activity) {
    return activity.previewWidth;
  }

  static void initStaticFields() {
    // Also restores the shared default on any call after class load, overwriting a width set
    // earlier through accessSetMaxPreviewWidth.
    maxPreviewWidth = 150;
    // Any reference stored earlier is dropped whenever this method runs, not only at class load.
    instance = null;
  }

  private static final String getSdcardPath()
  {
    // Builds the path from Environment.getExternalStorageDirectory(), so the result depends on the
    // device's primary external storage location.
    return Environment.getExternalStorageDirectory().getPath();
  }

  private native void setZoom(int width, int height);

  /**
   * Takes the destination as a File, while the nested task works with String paths.
   */
  private native void saveFile(File pictureFile);

  private native int indexOf(String string);

  private native int parseSize(String specSize);

  private native void resetCamera();

  private native void resolveTitle();

  @Override
  protected native void initLayout();

  @Override
  protected native void initData();

  @Override
  public native void finish();

  @Override
  public native void onCreate(Bundle savedInstanceState);

  @Override
  protected native void onPause();

  /**
   * The annotation only silences Android lint's check for calls above the minimum API level; it
   * does not guard those calls at run time.
   */
  @Override
  @SuppressLint({"NewApi"})
  protected native void onResume();

  /**
   * Uses the raw AsyncTask type. savePicture takes byte arrays and returns a String path, and
   * onSaved receives that path.
   */
  private class PictureSaveTask extends AsyncTask {
    CamActivity owner;
    /**
     * The dialog that this task keeps on hand while the picture is being saved.
     */
    private LoadingDialog progress;

    static {
      fixHelper.fixfunc(new int[]{5770, 5771, 5772, 5773, 5774, 5775, 5776});
    }

    private PictureSaveTask()
    {
    }

    // The argument only tells this constructor apart from the private one.
    PictureSaveTask(ExitClickListener unused)
    {
      this();
    }

    @SuppressLint({"NewApi"})
    protected native String savePicture(byte[]... params);

    protected native void onSaved(String wecutPath);

    @Override
    @SuppressLint({"NewApi"})
    protected native Object doInBackground(Object[] params);

    @Override
    protected native void onPostExecute(Object path);

    @Override
    protected native void onPreExecute();
  }
}
