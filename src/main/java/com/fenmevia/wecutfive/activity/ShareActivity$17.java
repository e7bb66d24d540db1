package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener holding its ShareActivity while the listener stays referenced.
 */
class ShareActivity$17
  implements View.OnClickListener
{
	ShareActivity activity;

	static
	{
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{12, 13});
	}

	ShareActivity$17(ShareActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public native void onClick(View view);
}
