package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener tied to one SettingActivity; the constructor stores the reference without a null
 * check.
 */
class SettingActivity$1
  implements View.OnClickListener
{
	SettingActivity activity;

	static
	{
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{6550, 6551});
	}

	SettingActivity$1(SettingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public native void onClick(View view);
}
