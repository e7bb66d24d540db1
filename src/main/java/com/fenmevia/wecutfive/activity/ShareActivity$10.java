/*
 * Click listener that pairs the share activity with one ApiAdInfo, both fixed at construction and
 * kept for the native onClick that runs on each tap.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;
import com.fenmevia.wecutfive.entity.ApiAdInfo;

class ShareActivity$10
  implements View.OnClickListener
{
	ApiAdInfo adInfo;
	ShareActivity activity;

	static
	{
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{417, 418});
	}

	ShareActivity$10(ShareActivity activity, ApiAdInfo adInfo)
	{
		this.activity = activity;
		this.adInfo = adInfo;
	}

	@Override
	public native void onClick(View view);
}
