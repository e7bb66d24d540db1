/*
 * A screen that shows WecutPhoto items in a pull-to-refresh grid, with a horizontal category
 * strip, a search input and an image loader, and that receives adapter events as a
 * PhotoAdapter.MessageCallback. Its lifecycle and behaviour methods are declared native and bound
 * in the static initializer. Package-level static access$ methods read or write its private
 * fields. Four AsyncTask subclasses each keep an owner reference and their own dialog, plus a flag
 * for their outcome.
 */
package com.fenmevia.wecutfive.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.fenmevia.wecutfive.adapter.PhotoAdapter;
import com.fenmevia.wecutfive.entity.WecutPhoto;
import com.fenmevia.wecutfive.entity.WecutPhotoTieZhi;
import com.fenmevia.wecutfive.widget.LoadingDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TieZhiActivity extends BaseActivity implements PhotoAdapter.MessageCallback {
	/**
	 * Static and shared across all instances; it is null after class initialization because
	 * __clinit__ resets it.
	 */
	public static TieZhiActivity instance;
	/**
	 * hasSelection, isLoading2, tag, keyword and currentTab are package-visible, so classes in
	 * this package can reach them without accessors.
	 */
	boolean hasSelection;
	boolean isLoading2;
	private DownloadTask loadTask;
	private GridView gridView;
	private List<WecutPhoto> photoList;
	private PullToRefreshGridView pullRefreshGrid;
	private PhotoAdapter adapter;
	private Handler uiHandler;
	private List<View> itemViews;
	private List<WecutPhoto> cachedPhotos;
	private List<WecutPhoto> selectedPhotos;
	/**
	 * Written through access$4300 and read through access$5300.
	 */
	private int pageIndex2;
	private List<WecutPhotoTieZhi> tieZhiList;
	private HorizontalScrollView categoryScroll;
	private LinearLayout categoryLayout;
	private ImageView coverImage;
	private EditText searchInput;
	private List<WecutPhoto> albumPhotos;
	private ImageView previewView;
	/**
	 * Read through access$3800 and written through access$3900.
	 */
	private int selectedIndex;
	String tag;
	String keyword;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	int currentTab;

	// Binds the native bodies of this class's methods, then runs the static setup.
	static {
		fixHelper.fixfunc(new int[]{342, 343, 344, 345, 346, 347, 348, 349, 350, 351, 352, 353, 354});
		// Runs after fixfunc, so the reset of instance happens once the natives are registered.
		__clinit__();
	}

	static int access$3800(TieZhiActivity activity) {
		return activity.selectedIndex;
	}

	/**
	 * Each setter-style accessor returns the value it stores, so a caller can use the write as an
	 * expression; passing 3 stores 3 in selectedIndex and yields 3.
	 */
	static int access$3900(TieZhiActivity activity, int selectedIndex) {
		activity.selectedIndex = selectedIndex;
		return selectedIndex;
	}

	/**
	 * Replaces the adapter reference only; nothing here rebinds the grid, so the view keeps
	 * whatever adapter was set on it before.
	 */
	static PhotoAdapter access$4000(TieZhiActivity activity, PhotoAdapter adapter) {
		activity.adapter = adapter;
		return adapter;
	}

	static DownloadTask access$4100(TieZhiActivity activity, DownloadTask loadTask) {
		activity.loadTask = loadTask;
		return loadTask;
	}

	/**
	 * Swaps the whole photoList reference instead of copying into it. Holders of the old list keep
	 * the old contents, e.g. an adapter built from it.
	 */
	static List access$4200(TieZhiActivity activity, List photoList) {
		activity.photoList = photoList;
		return photoList;
	}

	static int access$4300(TieZhiActivity activity, int pageIndex2) {
		activity.pageIndex2 = pageIndex2;
		return pageIndex2;
	}

	static HorizontalScrollView access$4400(TieZhiActivity activity) {
		return activity.categoryScroll;
	}

	static List access$4500(TieZhiActivity activity, List albumPhotos) {
		activity.albumPhotos = albumPhotos;
		return albumPhotos;
	}

	static EditText access$4600(TieZhiActivity activity) {
		return activity.searchInput;
	}

	static List access$4700(TieZhiActivity activity, List selectedPhotos) {
		activity.selectedPhotos = selectedPhotos;
		return selectedPhotos;
	}

	static DownloadTask access$4800(TieZhiActivity activity) {
		return activity.loadTask;
	}

	static List access$4900(TieZhiActivity activity, List cachedPhotos) {
		activity.cachedPhotos = cachedPhotos;
		return cachedPhotos;
	}

	/**
	 * Exposes the live itemViews list itself, not a copy, so callers can change it directly.
	 */
	static List access$5000(TieZhiActivity activity) {
		return activity.itemViews;
	}

	static PullToRefreshGridView access$5100(TieZhiActivity activity) {
		return activity.pullRefreshGrid;
	}

	static GridView access$5200(TieZhiActivity activity) {
		return activity.gridView;
	}

	static int access$5300(TieZhiActivity activity) {
		return activity.pageIndex2;
	}

	static List access$5400(TieZhiActivity activity) {
		return activity.albumPhotos;
	}

	static List access$5500(TieZhiActivity activity) {
		return activity.photoList;
	}

	static PhotoAdapter access$5600(TieZhiActivity activity) {
		return activity.adapter;
	}

	static List access$5700(TieZhiActivity activity) {
		return activity.cachedPhotos;
	}

	static List access$5800(TieZhiActivity activity) {
		return activity.tieZhiList;
	}

	static ImageView access$5900(TieZhiActivity activity) {
		return activity.coverImage;
	}

	static List access$6000(TieZhiActivity activity) {
		return activity.selectedPhotos;
	}

	/**
	 * Static setup kept in a plain method; the static block calls it once at class load, after
	 * binding.
	 */
	static void __clinit__() {
		instance = null;
	}

	public TieZhiActivity() {
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	/**
	 * A raw AsyncTask, so doInBackground takes and returns Object. Under the AsyncTask contract
	 * doInBackground runs on a worker thread, while onPreExecute and onPostExecute run on the UI
	 * thread, so dialog and view work belongs only in the latter two.
	 */
	private class DownloadTask extends AsyncTask {
		boolean succeeded;
		String url;
		TieZhiActivity owner;
		private LoadingDialog dialog;

		static {
			fixHelper.fixfunc(new int[]{9544, 9545, 9546, 9547, 9548, 9549, 9550});
		}

		private DownloadTask() {
		}

		/**
		 * Delegates to the private no-argument constructor; neither constructor sets owner, url or
		 * the dialog.
		 */
		DownloadTask(TieZhiActivity$1 listener) {
			this();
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

	/**
	 * Has the same shape as DownloadTask, but its typed results are WecutPhoto lists and its
	 * progress UI is a platform ProgressDialog.
	 */
	private class LoadPhotosTask extends AsyncTask {
		boolean done;
		TieZhiActivity owner;
		private ProgressDialog progressDialog;

		static {
			fixHelper.fixfunc(new int[]{9726, 9727, 9728, 9729, 9730, 9731, 9732});
		}

		private LoadPhotosTask() {
		}

		LoadPhotosTask(TieZhiActivity$1 listener) {
			this();
		}

		protected native List<WecutPhoto> loadInBackground(Object... params);

		protected native void onLoaded(List<WecutPhoto> photos);

		@Override
		protected native Object doInBackground(Object[] params);

		@Override
		protected native void onPostExecute(Object result);

		@Override
		protected native void onPreExecute();
	}

	/**
	 * Like LoadPhotosTask, and also holds a message string next to its ProgressDialog.
	 */
	private class RefreshPhotosTask extends AsyncTask {
		boolean done;
		TieZhiActivity owner;
		private ProgressDialog progressDialog;
		private String message;

		static {
			fixHelper.fixfunc(new int[]{9682, 9683, 9684, 9685, 9686, 9687, 9688});
		}

		private RefreshPhotosTask() {
		}

		RefreshPhotosTask(TieZhiActivity$1 listener) {
			this();
		}

		protected native List<WecutPhoto> loadInBackground(Object... params);

		protected native void onLoaded(List<WecutPhoto> photos);

		@Override
		protected native Object doInBackground(Object[] params);

		@Override
		protected native void onPostExecute(Object result);

		@Override
		protected native void onPreExecute();
	}

	/**
	 * Its typed result is a String, and it records its outcome in saved; it shows a LoadingDialog
	 * like DownloadTask.
	 */
	private class SaveImageTask extends AsyncTask {
		boolean saved;
		TieZhiActivity owner;
		private LoadingDialog dialog;

		static {
			fixHelper.fixfunc(new int[]{9640, 9641, 9642, 9643, 9644, 9645, 9646});
		}

		private SaveImageTask() {
		}

		SaveImageTask(TieZhiActivity$1 listener) {
			this();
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

	/**
	 * The remaining Activity overrides are native; a change to back handling or teardown has to go
	 * into their bound bodies.
	 */
	@Override
	public native void finish();

	@Override
	public native void onBackPressed();

	@Override
	protected native void onActivityResult(int requestCode, int resultCode, Intent data);

	@Override
	public native void onDestroy();

	@Override
	protected native void initData();

	private native void loadTieZhi();

	@Override
	protected native void initLayout();

	public native void setupSearch();

	public native void setupTabs();

	/**
	 * Implements PhotoAdapter.MessageCallback: the adapter passes a Message plus two int
	 * arguments.
	 */
	@Override
	public native void onMessage(Message message, int arg1, int arg2);

	/**
	 * Takes a success flag together with the loaded list, so callers can report failure and data
	 * in one call.
	 */
	public native void onPhotosLoaded(boolean paramBoolean, List<WecutPhoto> paramList);

}
