package com.fenmevia.wecutfive.activity;

import com.ali.fixHelper;
import com.umeng.socialize.bean.h;
import com.umeng.socialize.bean.n;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Share-post listener keeping a strong reference to its ShareActivity for as long as the listener
 * is held.
 */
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
	public native void a();

	@Override
	public native void a(h platform, int status, n entity);
}
