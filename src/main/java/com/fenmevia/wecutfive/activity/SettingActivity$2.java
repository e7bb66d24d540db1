package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener tied to one SettingActivity; its state is only the activity passed in.
 */
class SettingActivity$2
  implements View.OnClickListener
{
	SettingActivity activity;

	static
	{
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{6500, 6501});
	}

	SettingActivity$2(SettingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public native void onClick(View view);
}
