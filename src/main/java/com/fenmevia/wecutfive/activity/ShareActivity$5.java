/*
 * Share-post listener keeping a reference to the share activity; Umeng calls its native onStart,
 * then onComplete with the platform, an integer status and the share entity.
 */
package com.fenmevia.wecutfive.activity;

import com.ali.fixHelper;
import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareActivity$5
  implements SocializeListeners.SnsPostListener
{
	ShareActivity activity;

	static
	{
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{4529, 4530, 4531});
	}

	ShareActivity$5(ShareActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public native void onStart();

	@Override
	public native void onComplete(SharePlatform platform, int status, ShareEntity entity);
}
