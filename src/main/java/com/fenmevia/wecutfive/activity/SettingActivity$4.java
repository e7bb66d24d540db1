package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener tied to one SettingActivity; the reference is fixed at construction time.
 */
class SettingActivity$4
  implements View.OnClickListener
{
	SettingActivity activity;

	static
	{
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{7896, 7897});
	}

	SettingActivity$4(SettingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public native void onClick(View view);
}
