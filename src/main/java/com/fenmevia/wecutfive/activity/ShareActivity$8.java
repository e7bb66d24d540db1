/*
 * Another SnsPostListener holding the share activity; its onStart and onComplete bodies are
 * native, onComplete receiving the platform, an int status value and the share entity.
 */
package com.fenmevia.wecutfive.activity;

import com.ali.fixHelper;
import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareActivity$8
  implements SocializeListeners.SnsPostListener
{
	ShareActivity activity;

	static
	{
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{4336, 4337, 4338});
	}

	ShareActivity$8(ShareActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public native void onStart();

	@Override
	public native void onComplete(SharePlatform platform, int status, ShareEntity entity);
}
