package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener tied to one ShareActivity; no null check on construction.
 */
class ShareActivity$14
  implements View.OnClickListener
{
	ShareActivity activity;

	static
	{
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{268, 269});
	}

	ShareActivity$14(ShareActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public native void onClick(View view);
}
