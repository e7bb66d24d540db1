/*
 * Post listener owned by the ShareActivity$18 click listener, reaching the activity only through
 * that listener's field; onStart and onComplete are native, the latter getting the platform, an
 * int status and the share entity.
 */
package com.fenmevia.wecutfive.activity;

import com.ali.fixHelper;
import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareActivity$18$1
  implements SocializeListeners.SnsPostListener
{
	ShareActivity$18 clickListener;

	static
	{
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{10339, 10340, 10341});
	}

	ShareActivity$18$1(ShareActivity$18 clickListener)
	{
		this.clickListener = clickListener;
	}

	@Override
	public native void onStart();

	@Override
	public native void onComplete(SharePlatform platform, int status, ShareEntity entity);
}
