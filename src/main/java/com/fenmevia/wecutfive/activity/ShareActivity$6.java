/*
 * Listener for Umeng post events on the share activity; both callbacks are native, and onComplete
 * gets the platform, a status code as int and the share entity.
 */
package com.fenmevia.wecutfive.activity;

import com.ali.fixHelper;
import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareActivity$6
  implements SocializeListeners.SnsPostListener
{
	ShareActivity activity;

	static
	{
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{4219, 4220, 4221});
	}

	ShareActivity$6(ShareActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public native void onStart();

	@Override
	public native void onComplete(SharePlatform platform, int status, ShareEntity entity);
}
