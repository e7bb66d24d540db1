package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener tied to one ShareActivity, set at construction.
 */
class ShareActivity$1
  implements View.OnClickListener
{
	ShareActivity activity;

	static
	{
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{4779, 4780});
	}

	ShareActivity$1(ShareActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public native void onClick(View view);
}
