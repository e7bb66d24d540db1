/*
 * Umeng post listener tied to one share activity, stored at construction; onStart and onComplete
 * run natively, the latter given the platform, an int status and entity.
 */
package com.fenmevia.wecutfive.activity;

import com.ali.fixHelper;
import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareActivity$7
  implements SocializeListeners.SnsPostListener
{
	ShareActivity activity;

	static
	{
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{4155, 4156, 4157});
	}

	ShareActivity$7(ShareActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public native void onStart();

	@Override
	public native void onComplete(SharePlatform platform, int status, ShareEntity entity);
}
