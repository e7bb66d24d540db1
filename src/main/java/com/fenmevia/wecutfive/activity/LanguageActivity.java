/*
 * Screen holding five RelativeLayout rows, each paired with an ImageView check, plus a confirm
 * Button; its lifecycle and view methods are native. Seven separate View.OnClickListener classes
 * each keep a reference to one instance. The package-private static access methods let other
 * classes read the check images and trigger the private resolveTitle and updateCheckmarks.
 */
package com.fenmevia.wecutfive.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ali.fixHelper;

/**
 * 语言选择界面
 */
public class LanguageActivity extends BaseActivity {

    private RelativeLayout englishLayout;
    private RelativeLayout chineseLayout;
    private RelativeLayout japaneseLayout;
    private RelativeLayout koreanLayout;
    private RelativeLayout frenchLayout;
    
    private ImageView englishCheck;
    private ImageView chineseCheck;
    private ImageView japaneseCheck;
    private ImageView koreanCheck;
    private ImageView frenchCheck;

    private Button confirmButton;

    static {
        // Runs once at class initialization, before any instance is created or any static method
        // of this class runs.
        fixHelper.fixfunc(new int[]{6392, 6393, 6394, 6395, 6396, 6397, 6398, 6399});
    }

    /**
     * Each static helper takes the activity explicitly, because private members cannot be reached
     * from other classes in the package.
     */
    static void access$3800(LanguageActivity activity) {
        activity.resolveTitle();
    }

    static ImageView access$3900(LanguageActivity activity) {
        return activity.englishCheck;
    }

    static void access$4000(LanguageActivity activity) {
        activity.updateCheckmarks();
    }

    static ImageView access$4100(LanguageActivity activity) {
        return activity.chineseCheck;
    }

    static ImageView access$4200(LanguageActivity activity) {
        return activity.japaneseCheck;
    }

    static ImageView access$4300(LanguageActivity activity) {
        return activity.koreanCheck;
    }

    static ImageView access$4400(LanguageActivity activity) {
        return activity.frenchCheck;
    }

    @Override
    protected native void initLayout();

    @Override
    protected native void initData();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private native void setupViews();
    
    private native void resolveTitle();
    
    private native void updateCheckmarks();

    @Override
    protected native void onRestart();
}
