package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener tied to one ShareActivity, set at construction.
 */
class ShareActivity$12
  implements View.OnClickListener
{
	ShareActivity activity;

	static
	{
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{333, 334});
	}

	ShareActivity$12(ShareActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public native void onClick(View view);
}
