/*
 * Share screen built on BaseActivity with share-target layouts, a background image with three
 * texts, and an ad slot, where every lifecycle and setup step is a native method. Its listener and
 * task classes live outside it, so the static access methods read or replace its private fields
 * and call its private helpers. A ShareTask and a LoadingDialog are replaced through setter
 * accessors that return the value they stored, letting a caller assign and keep using it in one
 * expression. Ad state sits in the four ad view fields, an ApiAdResult kept by LoadAdTask and a
 * public NativeAdLoader in helper.
 */
package com.fenmevia.wecutfive.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.fenmevia.wecutfive.entity.ApiAdInfo;
import com.fenmevia.wecutfive.entity.ApiAdResult;
import com.fenmevia.wecutfive.util.NativeAdLoader;
import com.fenmevia.wecutfive.widget.LoadingDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.controller.UMSocialService;

public class ShareActivity extends BaseActivity {
    
    /**
     * Current share task, replaced through access$3800 and read through access$4300; null until
     * the first assignment.
     */
    private ShareTask shareTask;
    
    /**
     * Umeng social service read by other classes through access$5000; null until assigned.
     */
    private UMSocialService shareService;
    /**
     * Text read by other classes through access$4900; null until assigned.
     */
    private String content;
    
    private RelativeLayout rootLayout;
    /**
     * Share-target and menu layouts with no access method, so the listener classes outside this
     * class cannot reach them directly.
     */
    private LinearLayout shareLayout, wechatLayout, wechatMomentsLayout, sinaLayout, qzoneLayout, qqLayout,
            saveLayout, reportLayout, copyLayout, moreLayout, menuLayout;
    /**
     * Dialog shared with the listener and task classes, read through access$3900 and replaced
     * through access$4000.
     */
    private LoadingDialog progressDialog;
    
    private ImageView backgroundImage;
    private TextView titleText, subtitleText, descText;
    
    /**
     * The four ad view fields each have a getter (access$5200, 5100, 5400, 5300) but no setter, so
     * outside classes can use them but never swap them.
     */
    private RelativeLayout adContainer;
    private LinearLayout adLayout;
    private ImageView adImage;
    private View adView;

    /**
     * Private Intent with no accessor; null until assigned inside this class.
     */
    private Intent intent;
    
    static {
        // binds the native method bodies of this class
        fixHelper.fixfunc(new int[]{2955, 2956, 2957, 2958, 2959, 2960, 2961, 2962, 2963, 2964, 2965, 2966, 2967, 2968,
                2969, 2970, 2971, 2972});
    }
    
    // accessors used by the native listener and task classes
    static ShareTask access$3800(ShareActivity activity, ShareTask task) {
        // Stores the task and returns it unchanged, so a caller can assign and use it in one
        // expression; passing null clears the field.
        activity.shareTask = task;
        return task;
    }
    
    static LoadingDialog access$3900(ShareActivity activity) {
        return activity.progressDialog;
    }
    
    /**
     * Same store-and-return pattern as the task setter, here for the dialog; a null dialog clears
     * the field.
     */
    static LoadingDialog access$4000(ShareActivity activity, LoadingDialog dialog) {
        activity.progressDialog = dialog;
        return dialog;
    }
    
    static void access$4100(ShareActivity activity, int width, int height) {
        // Forwards width and height unchanged to the private native updateLayoutSize.
        activity.updateLayoutSize(width, height);
    }
    
    static void access$4200(ShareActivity activity, ApiAdInfo adInfo) {
        activity.showAd(adInfo);
    }
    
    static ShareTask access$4300(ShareActivity activity) {
        return activity.shareTask;
    }
    
    static void access$4400(ShareActivity activity) {
        activity.initAdLayout();
    }
    
    static void access$4500(ShareActivity activity) {
        activity.loadAdData();
    }
    
    static void access$4600(ShareActivity activity) {
        activity.resolveTitle();
    }
    
    static void access$4700(ShareActivity activity) {
        activity.setupViews();
    }
    
    static void access$4800(ShareActivity activity) {
        activity.showAdImage();
    }
    
    static String access$4900(ShareActivity activity) {
        return activity.content;
    }
    
    static UMSocialService access$5000(ShareActivity activity) {
        return activity.shareService;
    }
    
    static LinearLayout access$5100(ShareActivity activity) {
        return activity.adLayout;
    }
    
    static RelativeLayout access$5200(ShareActivity activity) {
        return activity.adContainer;
    }
    
    static View access$5300(ShareActivity activity) {
        return activity.adView;
    }
    
    static ImageView access$5400(ShareActivity activity) {
        return activity.adImage;
    }
    
    static DisplayImageOptions access$5500(ShareActivity activity) {
        // displayOptions and imageLoader are declared further down beside helper; field order in
        // the class has no effect on these reads.
        return activity.displayOptions;
    }
    
    static ImageLoader access$5600(ShareActivity activity) {
        return activity.imageLoader;
    }
    
    static ImageView access$5700(ShareActivity activity) {
        return activity.backgroundImage;
    }
    
    static TextView access$5800(ShareActivity activity) {
        return activity.titleText;
    }
    
    static TextView access$5900(ShareActivity activity) {
        return activity.subtitleText;
    }
    
    static TextView access$6000(ShareActivity activity) {
        return activity.descText;
    }
    
    static void access$6100(ShareActivity activity) {
        // Lets outside classes trigger the private native registerShare on the given activity.
        activity.registerShare();
    }
    
    @Override
    protected native void onCreate(Bundle savedInstanceState);
    
    @Override
    protected native void onRestart();
    
    private native void updateLayoutSize(int width, int height);
    
    private native void setupViews();
    
    private native void resolveTitle();
    
    @Override
    protected native void initLayout();
    
    /**
     * Public, so other classes can read or replace the NativeAdLoader directly without an access
     * method.
     */
    public NativeAdLoader helper;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    
    private native void initAdLayout();
    
    private native void loadAdData();
    
    /**
     * Keeps its ApiAdResult in a private field that starts null per task; an AsyncTask executes
     * only once, so each load needs a new instance.
     */
    private class LoadAdTask extends AsyncTask<Object, Object, String> {
        private ApiAdResult adResult;
        
        static {
            // binds the native method bodies of this class
            fixHelper.fixfunc(new int[]{7653, 7654, 7655, 7656, 7657, 7658, 7659});
        }
        
        @Override
        protected native void onPreExecute();
        
        @Override
        protected native String doInBackground(Object... params);
        
        @Override
        protected native void onPostExecute(String result);
    }
    
    /**
     * Takes one ApiAdInfo; outside classes reach it through access$4200.
     */
    private native void showAd(ApiAdInfo adInfo);
    
    private native void showAdImage();
    
    /**
     * Unlike the helpers above, refreshAd, loadImage, initShareService and setupListeners have no
     * access method, so classes outside this one cannot call them.
     */
    private native void refreshAd();
    
    private native void loadImage();
    
    private native void initShareService();
    
    private native void registerShare();
    
    private native void setupListeners();
    
    /**
     * Instance kept in shareTask; since an AsyncTask runs only once, each run needs a new task
     * stored through access$3800.
     */
    private class ShareTask extends AsyncTask<Object, Object, String> {
        /**
         * Package-visible flag, false when the task is created until something sets it.
         */
        boolean success;
        
        static {
            // binds the native method bodies of this class
            fixHelper.fixfunc(new int[]{7530, 7531, 7532, 7533, 7534, 7535, 7536});
        }
        
        @Override
        protected native void onPreExecute();
        
        @Override
        protected native String doInBackground(Object... params);
        
        @Override
        protected native void onPostExecute(String result);
    }
    
    @Override
    protected native void initData();
    
    /**
     * Receives the request code, result code and returned Intent of activities started from this
     * screen; the handling is native.
     */
    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);
}
