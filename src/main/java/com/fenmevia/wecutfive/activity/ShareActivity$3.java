/*
 * Umeng post listener bound to the share activity; both SnsPostListener callbacks are native, with
 * onComplete receiving the target platform, an int status code and the share entity.
 */
package com.fenmevia.wecutfive.activity;

import com.ali.fixHelper;
import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareActivity$3
  implements SocializeListeners.SnsPostListener
{
	ShareActivity activity;

	static
	{
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{4386, 4387, 4388});
	}

	ShareActivity$3(ShareActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public native void onStart();

	@Override
	public native void onComplete(SharePlatform platform, int status, ShareEntity entity);
}
