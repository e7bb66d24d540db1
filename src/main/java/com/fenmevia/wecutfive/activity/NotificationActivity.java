/*
 * Activity whose state is an Intent, an int type and a String typeStr. Its layout, data and
 * onCreate steps are native.
 */
package com.fenmevia.wecutfive.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ali.fixHelper;

public class NotificationActivity extends BaseActivity {
	static {
		fixHelper.fixfunc(new int[]{2323, 2324, 2325, 2326});
	}

	private Intent intent;
	private int type;
	private String typeStr;
	/**
	 * These key strings are public static and not final, so any class may reassign them at run
	 * time.
	 */
	public static String TYPE_KEY = "type";
	public static String TYPE_STR_KEY = "typeStr";

	/**
	 * 通知消息界面
	 */

	public NotificationActivity() {
	}

	/**
	 * 布局
	 */
	@Override
	protected native void initLayout();

	/**
	 * 初始化数据
	 */
	@Override
	protected native void initData();

	@Override
	protected native void onCreate(final Bundle savedInstanceState);

}
