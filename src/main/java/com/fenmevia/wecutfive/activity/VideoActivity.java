/*
 * A video playback screen: a VideoView with a MediaController, top and bottom bars, and a
 * LoadingDialog, driven by the source url, an optional localPath and the launching Intent. Its
 * lifecycle methods and resolvePath are declared native and bound in the static block, which then
 * resets instance to null. The static access$ methods expose the intent, paths, title, play state,
 * view and dialog to package code. LoadVideoTask is the background loader.
 */
package com.fenmevia.wecutfive.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.ali.fixHelper;
import com.fenmevia.wecutfive.widget.LoadingDialog;

public class VideoActivity extends BaseActivity {
	private Handler handler;
	private boolean isPlaying;
	private RelativeLayout bottomBar;
	private MediaController mediaController;
	private RelativeLayout topBar;
	/**
	 * Despite its name, this field holds a LoadingDialog; access$3900 sets it and access$4300
	 * reads it.
	 */
	private LoadingDialog loadTask;
	private String url;
	private Intent intent;
	private String localPath;
	private String title2;
	private VideoView videoView;
	public static VideoActivity instance;

	// Binds the native bodies of this class's methods, then runs the static setup.
	static {
		fixHelper.fixfunc(new int[]{7791, 7792, 7793, 7794, 7795, 7796});
		__clinit__();
	}

	static Intent access$3800(VideoActivity activity) {
		return activity.intent;
	}

	static LoadingDialog access$3900(VideoActivity activity, LoadingDialog loadTask) {
		activity.loadTask = loadTask;
		return loadTask;
	}

	/**
	 * Sets localPath and returns it; access$4200 reads the same field.
	 */
	static String access$4000(VideoActivity activity, String localPath) {
		activity.localPath = localPath;
		return localPath;
	}

	static VideoView access$4100(VideoActivity activity) {
		return activity.videoView;
	}

	static String access$4200(VideoActivity activity) {
		return activity.localPath;
	}

	static LoadingDialog access$4300(VideoActivity activity) {
		return activity.loadTask;
	}

	static String access$4400(VideoActivity activity) {
		return activity.url;
	}

	/**
	 * Read-only access; no setter for isPlaying exists among the accessors.
	 */
	static boolean access$4500(VideoActivity activity) {
		return activity.isPlaying;
	}

	static String access$4600(VideoActivity activity) {
		return activity.title2;
	}

	static void __clinit__() {
		instance = null;
	}

	public VideoActivity() {
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@Override
	protected native void initData();

	/**
	 * Takes a url and an int type and returns a String path; both the mapping and the range of
	 * type live in its native body.
	 */
	private native String resolvePath(String url, int type);

	/**
	 * Unlike the other task classes, it has only a private constructor, so only code inside
	 * VideoActivity can create it.
	 */
	private class LoadVideoTask extends AsyncTask {
		boolean done;
		VideoActivity owner;

		static {
			fixHelper.fixfunc(new int[]{3300, 3301, 3302, 3303, 3304, 3305});
		}

		private LoadVideoTask() {
		}

		protected native String loadInBackground(Object... params);

		protected native void onLoaded(String result);

		@Override
		protected native Object doInBackground(Object[] params);

		@Override
		protected native void onPostExecute(Object result);

		@Override
		protected native void onPreExecute();
	}

	@Override
	protected native void initLayout();

	@Override
	public native void finish();

}
