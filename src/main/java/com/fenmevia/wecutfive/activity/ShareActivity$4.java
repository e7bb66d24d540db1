package com.fenmevia.wecutfive.activity;

import com.ali.fixHelper;
import com.umeng.socialize.bean.h;
import com.umeng.socialize.bean.n;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Share-post listener bound to one ShareActivity; the reference is fixed at construction and not
 * null-checked.
 */
class ShareActivity$4
  implements SocializeListeners.SnsPostListener
{
	ShareActivity activity;

	static
	{
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{4645, 4646, 4647});
	}

	ShareActivity$4(ShareActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public native void a();

	@Override
	public native void a(h platform, int status, n entity);
}
