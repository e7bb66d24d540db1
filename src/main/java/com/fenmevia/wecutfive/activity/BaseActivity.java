package com.fenmevia.wecutfive.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Base of every screen: each one lays out its views in initLayout and loads its data in initData.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected abstract void initLayout();

    protected abstract void initData();
}
