package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener holding a package-private reference to its ShareActivity.
 */
class ShareActivity$15
  implements View.OnClickListener
{
	ShareActivity activity;

	static
	{
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{88, 89});
	}

	ShareActivity$15(ShareActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public native void onClick(View view);
}
