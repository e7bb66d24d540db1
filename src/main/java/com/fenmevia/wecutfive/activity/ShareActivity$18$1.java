package com.fenmevia.wecutfive.activity;

import com.ali.fixHelper;
import com.umeng.socialize.bean.h;
import com.umeng.socialize.bean.n;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareActivity$18$1
  implements SocializeListeners.SnsPostListener
{
	/**
	 * Reaches the activity only through the enclosing click listener's field, which is not copied
	 * here.
	 */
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
	public native void a();

	@Override
	public native void a(h platform, int status, n entity);
}
