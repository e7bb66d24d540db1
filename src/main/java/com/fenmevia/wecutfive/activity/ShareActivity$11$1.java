/*
 * Click listener created with the ShareActivity$11 callback that owns it and one NativeADDataRef
 * from the ads library, both kept as fields for its native onClick.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;
import com.qq.e.ads.nativ.NativeADDataRef;

class ShareActivity$11$1
  implements View.OnClickListener
{
	NativeADDataRef adData;
	ShareActivity$11 callback;

	static
	{
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{5352, 5353});
	}

	ShareActivity$11$1(ShareActivity$11 callback, NativeADDataRef adData)
	{
		this.callback = callback;
		this.adData = adData;
	}

	@Override
	public native void onClick(View view);
}
