package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener holding its SettingActivity for as long as the listener itself is referenced.
 */
class SettingActivity$3
  implements View.OnClickListener
{
	SettingActivity activity;

	static
	{
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{7969, 7970});
	}

	SettingActivity$3(SettingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public native void onClick(View view);
}
