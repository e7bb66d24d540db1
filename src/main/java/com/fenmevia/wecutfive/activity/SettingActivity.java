/*
 * Settings screen built on BaseActivity whose lifecycle, layout, view and data steps are all
 * native methods; Java holds only the view fields, a static instance slot and a list field.
 * Listener classes outside this class reach the update row, the cache size label and initView
 * through the static access methods, because private members are not visible to them. Two
 * AsyncTask subclasses carry background work whose three steps are all native, one keeping a
 * LoadingDialog and one an UpdateAppResult.
 */
package com.fenmevia.wecutfive.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.fenmevia.wecutfive.entity.AppInfo;
import com.fenmevia.wecutfive.entity.UpdateAppResult;
import com.fenmevia.wecutfive.widget.LoadingDialog;

import java.util.List;

public class SettingActivity extends BaseActivity {
    
    private TextView versionText, cacheSizeText;
    private Button actionButton;
    private RelativeLayout aboutLayout, feedbackLayout, updateLayout, cacheLayout;
    
    /**
     * Holds null once the class is initialised, so any reader must check for null before use.
     */
    public static SettingActivity instance;
    /**
     * Public and never initialised here, so it is null until something assigns it.
     */
    public List<AppInfo> appList;
    
    static {
        // binds the native method bodies of this class
        fixHelper.fixfunc(new int[]{368, 369, 370, 371, 372, 373, 374});
        // Runs after fixfunc in the same static block, leaving instance null before any activity
        // exists.
        initStaticFields();
    }
    
    // accessors used by the native listener classes
    static RelativeLayout access$3800(SettingActivity activity) {
        // Returns the private update row for another class; a null activity throws
        // NullPointerException.
        return activity.updateLayout;
    }
    
    static void access$3900(SettingActivity activity) {
        // Lets another class rerun the private native initView on the given activity.
        activity.initView();
    }
    
    static TextView access$4000(SettingActivity activity) {
        return activity.cacheSizeText;
    }
    
    static void initStaticFields() {
        instance = null;
    }
    
    @Override
    protected native void onCreate(Bundle savedInstanceState);
    
    @Override
    protected native void onRestart();
    
    @Override
    protected native void initLayout();
    
    private native void initView();
    
    @Override
    protected native void initData();
    
    /**
     * Its LoadingDialog field is private to each task instance and starts null; an AsyncTask
     * executes only once, so each run needs a new task.
     */
    private class ProgressTask extends AsyncTask<Object, Object, String> {
        private LoadingDialog dialog;
        
        static {
            // binds the native method bodies of this class
            fixHelper.fixfunc(new int[]{9936, 9937, 9938, 9939, 9940, 9941, 9942});
        }
        
        @Override
        protected native void onPreExecute();
        
        @Override
        protected native String doInBackground(Object... params);
        
        @Override
        protected native void onPostExecute(String result);
    }
    
    /**
     * The UpdateAppResult field starts null for every new task instance.
     */
    private class UpdateAppTask extends AsyncTask<Object, Object, String> {
        private UpdateAppResult result;
        
        static {
            // binds the native method bodies of this class
            fixHelper.fixfunc(new int[]{9993, 9994, 9995, 9996, 9997, 9998, 9999});
        }
        
        @Override
        protected native void onPreExecute();
        
        @Override
        protected native String doInBackground(Object... params);
        
        @Override
        protected native void onPostExecute(String result);
    }
    
    /**
     * Overrides the Activity finish call with a native body, so any exit step happens there.
     */
    @Override
    public native void finish();
}
