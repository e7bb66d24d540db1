/*
 * Photo picker screen state: an album ListView and a photo GridView fed by lists of SystemPhoto,
 * an album bar and bottom bar with a count text and check icon, and an empty-state layout. It also
 * holds a banner ad container and a separate ad image. Work is split across the
 * LocalPhotoLoadTask, PhotoLoadTask and AdLoadTask classes plus eight listener classes. The static
 * access methods let these other classes read private fields or replace them. Lifecycle and view
 * methods are native.
 */
package com.fenmevia.wecutfive.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.fenmevia.wecutfive.adapter.AdapterPhotoGrid;
import com.fenmevia.wecutfive.adapter.AdapterPhotoList;
import com.fenmevia.wecutfive.entity.ApiAdInfo;
import com.fenmevia.wecutfive.entity.ApiAdResult;
import com.fenmevia.wecutfive.entity.SystemPhoto;
import com.fenmevia.wecutfive.widget.LoadingDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qq.e.ads.banner.BannerView;

import java.util.List;

public class SelectPhotoActivity extends BaseActivity {

    static {
        // Runs once when the class initializes, before the first instance is created or any static
        // method runs.
        fixHelper.fixfunc(new int[]{7851, 7852, 7853, 7854, 7855, 7856, 7857, 7858, 7859, 7860});
    }

    private ImageView closeButton;
    private RelativeLayout headerLayout;
    public TextView titleText;
    
    private ListView albumList;
    private GridView photoGrid;
    private List<SystemPhoto> photoList;
    private List<SystemPhoto> selectedPhotos;
    private AdapterPhotoGrid photoAdapter;
    private AdapterPhotoList albumAdapter;

    private ViewGroup adContainer;
    private BannerView bannerView;

    public LinearLayout bottomBar;
    private LinearLayout albumBar;
    private TextView countText;
    private ImageView checkIcon;

    private List<SystemPhoto> folderPhotos;
    private ImageLoader imageLoader;
    private ImageView adImage;
    
    private RelativeLayout emptyLayout;
    /**
     * Process-wide static reference that starts as null. While it points at an activity, that
     * activity and its views stay reachable and cannot be collected.
     */
    public static SelectPhotoActivity instance = null;

    static LinearLayout access$3800(SelectPhotoActivity activity) {
        return activity.albumBar;
    }

    /**
     * Setter-style helpers like this one assign the field and return the same argument, so a
     * caller can store a new adapter and get that same object back in one expression.
     */
    static AdapterPhotoGrid access$3900(SelectPhotoActivity activity, AdapterPhotoGrid adapter) {
        activity.photoAdapter = adapter;
        return adapter;
    }

    static AdapterPhotoList access$4000(SelectPhotoActivity activity, AdapterPhotoList adapter) {
        activity.albumAdapter = adapter;
        return adapter;
    }

    /**
     * Takes and returns a raw List, so the stored list is not checked as List<SystemPhoto>. A list
     * of another element type would only fail later, when its items are read as SystemPhoto.
     */
    static List access$4100(SelectPhotoActivity activity, List list) {
        activity.photoList = list;
        return list;
    }

    static void access$4200(SelectPhotoActivity activity, ApiAdInfo info) {
        activity.showAd(info);
    }

    static ImageView access$4300(SelectPhotoActivity activity) {
        return activity.checkIcon;
    }

    static List access$4400(SelectPhotoActivity activity, List list) {
        activity.selectedPhotos = list;
        return list;
    }

    /**
     * folderPhotos, photoList and selectedPhotos each have a getter and a replacing setter here.
     * The setter swaps the whole list reference rather than editing the list's contents.
     */
    static List access$4500(SelectPhotoActivity activity) {
        return activity.folderPhotos;
    }

    static List access$4600(SelectPhotoActivity activity, List list) {
        activity.folderPhotos = list;
        return list;
    }

    static List access$4700(SelectPhotoActivity activity) {
        return activity.photoList;
    }

    static TextView access$4800(SelectPhotoActivity activity) {
        return activity.countText;
    }

    static List access$4900(SelectPhotoActivity activity) {
        return activity.selectedPhotos;
    }

    static AdapterPhotoList access$5000(SelectPhotoActivity activity) {
        return activity.albumAdapter;
    }

    static ListView access$5100(SelectPhotoActivity activity) {
        return activity.albumList;
    }

    static AdapterPhotoGrid access$5200(SelectPhotoActivity activity) {
        return activity.photoAdapter;
    }

    static GridView access$5300(SelectPhotoActivity activity) {
        return activity.photoGrid;
    }

    /**
     * Runs the private loadPhotos on the caller's thread; no thread switch happens here.
     */
    static void access$5400(SelectPhotoActivity activity) {
        activity.loadPhotos();
    }

    @Override
    protected native void initLayout();

    @Override
    protected native void initData();
    
    @Override
    public native void finish();
    
    @Override
    protected native void onCreate(Bundle savedInstanceState);
    
    private native void setupViews();
    
    private native void resolveTitle();
    
    private native void loadAd();
    
    private native void showAd(ApiAdInfo adInfo);
    
    private native void loadPhotos();
    
    /**
     * Each task keeps the outer activity in a field, so the activity stays reachable until the
     * task object is released. As an AsyncTask, it runs onPreExecute and onPostExecute on the UI
     * thread and doInBackground on a worker thread, and a single instance can execute only once.
     */
    private class LocalPhotoLoadTask extends AsyncTask {

        private LoadingDialog progressDialog;
        boolean isLoading;
        SelectPhotoActivity activity;

        static {
            fixHelper.fixfunc(new int[]{3138, 3139, 3140, 3141, 3142, 3143, 3144});
        }

        private LocalPhotoLoadTask() {
            this.activity = SelectPhotoActivity.this;
        }

        /**
         * This constructor can be reached from outside this class. It never reads its
         * SelectPhotoActivity$1 argument, so null may be passed, and it only delegates to the
         * private constructor.
         */
        LocalPhotoLoadTask(SelectPhotoActivity$1 ignored) {
            this();
        }

        @Override
        protected native void onPreExecute();

        @Override
        protected native Object doInBackground(final Object[] params);

        @Override
        protected native void onPostExecute(Object result);

        protected native void showPhotos(List<SystemPhoto> photoList);

        protected native List<SystemPhoto> scanPhotos(Object... params);
    }
    
    /**
     * Same task shape as LocalPhotoLoadTask, plus a folderName field that stays null until
     * something assigns it.
     */
    private class PhotoLoadTask extends AsyncTask {

        String folderName;
        SelectPhotoActivity activity;

        static {
            fixHelper.fixfunc(new int[]{2818, 2819, 2820, 2821, 2822, 2823, 2824});
        }

        private PhotoLoadTask() {
            this.activity = SelectPhotoActivity.this;
        }

        PhotoLoadTask(SelectPhotoActivity$1 ignored) {
            this();
        }

        @Override
        protected native void onPreExecute();

        @Override
        protected native Object doInBackground(final Object[] params);

        @Override
        protected native void onPostExecute(Object result);

        protected native void showPhotos(List<SystemPhoto> photoList);

        protected native List<SystemPhoto> loadPhotos(Object... params);
    }
    
    private class AdLoadTask extends AsyncTask {

        /**
         * An instance field that starts as null, so its value persists across this task's
         * callbacks.
         */
        private ApiAdResult adResult;
        SelectPhotoActivity activity;

        static {
            fixHelper.fixfunc(new int[]{2840, 2841, 2842, 2843, 2844, 2845, 2846});
        }

        private AdLoadTask() {
            this.activity = SelectPhotoActivity.this;
        }

        AdLoadTask(SelectPhotoActivity$1 ignored) {
            this();
        }

        @Override
        protected native void onPreExecute();

        @Override
        protected native Object doInBackground(final Object[] params);

        @Override
        protected native void onPostExecute(Object result);

        /**
         * Takes a String, which matches the String that requestAd returns.
         */
        protected native void handleResult(String result);

        protected native String requestAd(Object... params);
    }
}
