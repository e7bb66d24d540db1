/*
 * Implements NativeAdLoader.AdCallback and keeps the share activity; its native onResult receives
 * each load result as a plain Object.
 */
package com.fenmevia.wecutfive.activity;

import com.ali.fixHelper;
import com.fenmevia.wecutfive.util.NativeAdLoader;

class ShareActivity$11
  implements NativeAdLoader.AdCallback
{
	ShareActivity activity;

	static
	{
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{308, 309});
	}

	ShareActivity$11(ShareActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public native void onResult(Object result);
}
