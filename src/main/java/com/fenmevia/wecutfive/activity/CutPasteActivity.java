/*
 * Activity holding the state for an editor screen that works on Bitmaps, image paths, sensors and
 * media players. Most of its behavior, including lifecycle hooks and the click, sensor and action
 * callbacks, is declared native, so the Java here fixes the signatures and the instance fields
 * those bodies share: mode flags, paths, bitmaps, selection indexes, view lists and dialogs.
 * Background steps run in raw AsyncTask inner classes, with a Handler, a BroadcastReceiver and a
 * SeekBar listener beside them, and all of these can reach the activity's fields. A few pure
 * static helpers handle unit conversion and scale.
 */
package com.fenmevia.wecutfive.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.fenmevia.wecutfive.entity.MetaData;
import com.fenmevia.wecutfive.entity.WecutPhoto;
import com.fenmevia.wecutfive.widget.HSuperImageView;
import com.fenmevia.wecutfive.widget.LoadingDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.b_2;

/**
 * The activity registers itself as sensor listener, click listener and HSuperImageView action
 * callback; each of those callbacks is native, so events from all three sources arrive in native
 * code.
 */
public class CutPasteActivity extends BaseActivity implements SensorEventListener, View.OnClickListener,
		HSuperImageView.ActionCallback {

	/**
	 * Set to null by initStatics during class initialization, so any reader has to allow for null.
	 */
	public static CutPasteActivity instance;
	private static final String WX_APP_ID = "YOUR_WX_APP_ID";
	/**
	 * Compile-time int constants 1 to 4; as private static finals, any use inside this class is
	 * inlined at compile time.
	 */
	private static final int TYPE_1 = 1;
	private static final int TYPE_2 = 2;
	private static final int TYPE_3 = 3;
	private static final int TYPE_4 = 4;

	private boolean isPasteMode;
	private boolean isCutMode;
	private boolean loaded;
	private WecutPhoto photo;
	private List<WecutPhoto> photos;
	private b_2 gpuImage;
	private Bitmap currentBitmap;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	private Button btn_confirm;
	private TextView top;
	private TextView tv_hint;
	private RelativeLayout rl_toolbar;
	private ImageView iv_back;
	private ImageView iv_save;
	private RelativeLayout rl_cut;
	private RelativeLayout rl_paste;
	private RelativeLayout rl_preview;
	private RelativeLayout rl_rotate;
	private RelativeLayout rl_flip;
	private RelativeLayout rl_sticker;
	private HorizontalScrollView hsv_tool;
	private RelativeLayout rl_border;
	private RelativeLayout rl_shadow;
	private RelativeLayout rl_opacity;
	private RelativeLayout rl_size;
	/**
	 * Public and false by default, so other classes in the app can read or flip it directly.
	 */
	public boolean reDraw = false;
	private TextView tv_g;
	private TextView tv_h;
	private TextView tv_i;
	private TextView tv_j;
	private TextView tv_k;
	private TextView tv_l;
	private int currentIndex;
	private LinearLayout ll_main;
	private ImageView iv_go;
	private ImageView iv_back2;
	private ImageView iv_up;
	private ImageView iv_down;
	private SeekBar sb_pro;
	private HSuperImageView iv_upper;
	private int selectedPosition;
	private ChangeReceiver receiver;
	private IntentFilter intentFilter;
	private ProcessTask processTask;
	private HSuperImageView iv_lower;
	private ImageView tv_1;
	private ImageView tv_2;
	private ImageView tv_3;
	private ImageView tv_4;
	private View v_1;
	private View v_2;
	private View v_3;
	private RelativeLayout rl_color;
	private RelativeLayout rl_pattern;
	private RelativeLayout rl_texture;
	private RelativeLayout rl_brush;
	private RelativeLayout rl_eraser;
	private RelativeLayout rl_undo;
	private RelativeLayout rl_redo;
	private RelativeLayout rl_seal;
	private ImageView iv_nor_1;
	private ImageView iv_nor_2;
	private ImageView iv_nor_3;
	private ImageView iv_nor_4;
	private ImageView iv_nor_5;
	private ImageView iv_nor_6;
	private ImageView iv_pre_1;
	private ImageView iv_pre_2;
	private ImageView iv_pre_3;
	private ImageView iv_pre_4;
	private ImageView iv_pre_5;
	private ImageView iv_pre_6;
	private TextView tv_a;
	private TextView tv_b;
	private TextView tv_c;
	private TextView tv_d;
	private TextView tv_e;
	private TextView tv_f;
	private View v_4;
	private MediaPlayer mPlayer1;
	private MediaPlayer mPlayer2;
	private boolean playing;
	private boolean isVolumeControl;
	private List<MetaData> metaDatas;
	private Handler handler;
	private LoadingDialog mLoadingDialog1;
	private boolean isHorFlip;

	private String pathCut;
	private String pathTemp;
	private String pathPaste;
	private LoadingDialog mLoadingDialog2;
	private boolean isRotateHor;

	public boolean editing;
	public String paths;
	public String newPath;
	public String path_tmp;
	public boolean isChoosing;
	public List<View> views;
	public Map<Integer, View> maps;
	/**
	 * Package-private with no initializer, so it is null until assigned.
	 */
	SensorManager sensorManager;
	private String[] permissions;
	private String imagePath;
	private Intent intent;
	private int type;
	private boolean started;
	private String resultPath;
	private int count;
	private String photoPath;
	private boolean finished;

	static {
		// Runs once when the class is initialized, before any instance is created or any static
		// helper returns; the id array is fixed and not used by any Java code.
		fixHelper.fixfunc(new int[]{9551, 9552, 9553, 9554, 9555, 9556, 9557, 9558, 9559, 9560, 9561, 9562, 9563,
				9564, 9565, 9566, 9567, 9568, 9569, 9570, 9571, 9572, 9573, 9574, 9575, 9576, 9577, 9578, 9579, 9580,
				9581, 9582, 9583, 9584, 9585, 9586, 9587, 9588, 9589, 9590, 9591, 9592, 9593, 9594, 9595, 9596, 9597,
				9598, 9599, 9600});
		// Runs only after fixfunc returns; if fixfunc throws, class initialization fails with
		// ExceptionInInitializerError and later uses of the class fail as well.
		initStatics();
	}

	/**
	 * Clearing instance drops the static reference to an activity; being package-private, other
	 * classes in this package can call it again.
	 */
	static void initStatics() {
		instance = null;
	}

	@SuppressLint("NewApi")
	public native void setupRotate();

	/**
	 * Lifecycle and layout hooks are native; the JVM binds each one at its first call and throws
	 * UnsatisfiedLinkError if no implementation is registered.
	 */
	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@Override
	protected native void initLayout();

	@SuppressLint("NewApi")
	public native void setupOpacity();

	@SuppressLint("NewApi")
	public native void setupSize();

	@Override
	protected native void initData();

	private native void initViews();

	private native void bindListeners();

	private native int findIndex(float x, float y);

	private native void startProcess(String from, String tmp, LoadingDialog mLoadingDialog);

	public native void setupCut();

	public native void setupPaste();

	public native void setupFlip();

	public native void setupSticker();

	public native void setupBorder();

	public native void setupShadow();

	private native Bitmap scaleBitmap(Bitmap bitmap, float fromX, float fromY, double scale);

	private native Bitmap rotateBitmap(Bitmap bitmap, float fromX, float fromY, double angle);

	private native void resetSelection();

	private native void refreshPreview();

	private native Bitmap loadPreview(String newPath);

	public native int indexOfView(View view);

	public native void selectPosition(int position);

	public native void selectImage(HSuperImageView iv_upper2);

	public native void handlePaths(String cutImage, String pasteImage, String outImage);

	@SuppressLint("NewApi")
	private native void processFiles(String cutImage, String pasteImage, LoadingDialog mLoadingDialog);

	private native Bitmap loadBitmap(String cutImage);

	private native float computeSpan(float x, float y, float x2, float y2);

	private native float computeSpanAlt(float x, float y, float x2, float y2);

	private native Map<Integer, View> buildViewMap(Map<Integer, View> maps);

	private native void setViewTag(View v, String positionTag);

	private native void saveBitmap(Bitmap src, String newPath);

	private native Bitmap loadScaledBitmap(String path, Float f, Float f2);

	public native boolean checkFileExists(String cutImage);

	public native boolean isImagePath(String string);

	private native Bitmap loadThumbnail(String newPath);

	public native String buildOutputPath(String bgImage);

	/**
	 * Overriding finish natively means every call to finish on this activity runs that native body
	 * in place of the default one.
	 */
	@Override
	public native void finish();

	private native void setControlsEnabled(boolean b);

	@Override
	@SuppressLint("NewApi")
	public native void onMessage(Message msg, int tempMsg, int conId);

	@Override
	public native void onClick(View v);

	@Override
	public native void onSensorChanged(SensorEvent event);

	@Override
	public native void onAccuracyChanged(Sensor sensor, int accuracy);

	private native void setPanelVisible(boolean flag, int currentPosition);

	@Override
	protected native void onResume();

	@Override
	protected native void onPause();

	/**
	 * Under the Activity contract, returning true consumes the key event, so default handling such
	 * as back navigation does not run for it.
	 */
	@Override
	public native boolean onKeyDown(int keyCode, KeyEvent event);

	@Override
	protected native void onRestart();

	@Override
	protected native void onDestroy();

	/**
	 * Raw AsyncTask, so params and result are plain Object: doInBackground runs on a worker thread
	 * and its return value is passed to onPostExecute on the main thread.
	 */
	private class PrepareTask extends AsyncTask {

		static {
			fixHelper.fixfunc(new int[]{1573, 1574, 1575, 1576, 1577, 1578, 1579});
		}

		@Override
		protected native void onPreExecute();

		@Override
		protected native Object doInBackground(Object... params);

		@Override
		protected native void onPostExecute(Object result);

		protected native String doWork(Object... params);

		protected native void onWorkDone(String result);

		/**
		 * Defaults to false and is visible to the outer activity because the class is nested.
		 */
		private boolean isReady;
	}

	private class InitTask extends AsyncTask {

		static {
			fixHelper.fixfunc(new int[]{1537, 1538, 1539, 1540, 1541, 1542, 1543});
		}

		@Override
		protected native void onPreExecute();

		@Override
		protected native Object doInBackground(Object... params);

		@Override
		protected native void onPostExecute(Object result);

		protected native String doWork(Object... params);

		protected native void onWorkDone(String result);
	}

	/**
	 * Kept in the processTask field; an AsyncTask instance can execute only once, and a second
	 * execute throws IllegalStateException, so each run needs a new instance.
	 */
	private class ProcessTask extends AsyncTask {

		static {
			fixHelper.fixfunc(new int[]{1632, 1633, 1634, 1635, 1636, 1637, 1638});
		}

		@Override
		protected native void onPreExecute();

		@Override
		protected native Object doInBackground(Object... params);

		@Override
		protected native void onPostExecute(Object result);

		protected native String doWork(Object... params);

		protected native void onWorkDone(String result);

		/**
		 * Package-private and false until set.
		 */
		boolean isOK;
	}

	/**
	 * An inner, non-static class, so each receiver holds a reference to the activity that created
	 * it.
	 */
	class ChangeReceiver extends BroadcastReceiver {

		static {
			fixHelper.fixfunc(new int[]{1593, 1594, 1595});
		}

		/**
		 * Private, so only code nested in CutPasteActivity can construct a receiver.
		 */
		private ChangeReceiver() {
		}

		@SuppressLint("NewApi")
		@Override
		public native void onReceive(Context context, Intent intent);

	}

	/**
	 * Multiplies by display density and adds 0.5 before the int cast. Example: dp 3 at density 1.5
	 * gives 4.5 + 0.5 = 5.0, so 5.
	 */
	public static int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// The cast truncates toward zero, so for negative results the 0.5 shift does not round to
		// nearest: a product of -2.2 becomes -1.7, which casts to -1.
		return (int) (dp * density + 0.5f);
	}

	/**
	 * Example: Math.PI radians gives 180.0 and 0 gives 0.
	 */
	public static double radToDeg(double rad) {
		return rad * 180d / Math.PI;
	}

	/**
	 * Example: 90 degrees gives Math.PI / 2, about 1.5708.
	 */
	public static double degToRad(double deg) {
		return deg * Math.PI / 180d;
	}

	/**
	 * Only one side is used: isWidth picks targetWidth over width, otherwise targetHeight over
	 * height. For example, width 400 and targetWidth 200 give 0.5. A zero size gives Infinity or NaN from float division, not an
	 * exception. A null upper throws.
	 */
	public static float getScaleFactor(Bitmap upper, float targetWidth, float targetHeight, boolean isWidth) {
		int w = upper.getWidth();
		int h = upper.getHeight();
		return isWidth ? targetWidth / w : targetHeight / h;
	}

	/**
	 * Three path strings and a dialog; the implicit constructor sets none of them, so all four
	 * start as null.
	 */
	private class SaveImageTask extends AsyncTask {
		private String tmp;
		private String to;
		private String from;
		private LoadingDialog mdialog;

		static {
			fixHelper.fixfunc(new int[]{1652, 1653, 1654, 1655, 1656, 1657, 1658});
		}

		@Override
		protected native void onPreExecute();

		@Override
		protected native Object doInBackground(Object... params);

		@Override
		protected native void onPostExecute(Object result);

		protected native String doWork(Object... params);

		protected native void onWorkDone(String result);
	}

	/**
	 * An inner class, so it can reach the activity's fields; per the SeekBar contract,
	 * onStartTrackingTouch and onStopTrackingTouch bracket a drag gesture.
	 */
	class ProgressListener implements SeekBar.OnSeekBarChangeListener {

		static {
			fixHelper.fixfunc(new int[]{1701, 1702, 1703, 1704});
		}

		/**
		 * fromUser is false when progress changes through a setProgress call and true when it
		 * comes from a touch.
		 */
		@SuppressLint("NewApi")
		@Override
		public native void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

		@Override
		public native void onStartTrackingTouch(SeekBar seekBar);

		@Override
		public native void onStopTrackingTouch(SeekBar seekBar);
	}

}
