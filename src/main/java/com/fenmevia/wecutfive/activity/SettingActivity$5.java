package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener tied to one SettingActivity; the constructor accepts the activity without any
 * null check.
 */
class SettingActivity$5
  implements View.OnClickListener
{
	SettingActivity activity;

	static
	{
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{7865, 7866});
	}

	SettingActivity$5(SettingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public native void onClick(View view);
}
