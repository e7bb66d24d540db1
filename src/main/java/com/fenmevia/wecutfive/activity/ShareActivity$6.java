package com.fenmevia.wecutfive.activity;

import com.ali.fixHelper;
import com.umeng.socialize.bean.h;
import com.umeng.socialize.bean.n;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Share-post listener holding its ShareActivity through a package-private field that same-package
 * code can reassign.
 */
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
	public native void a();

	@Override
	public native void a(h platform, int status, n entity);
}
