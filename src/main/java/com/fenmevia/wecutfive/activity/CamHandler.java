package com.fenmevia.wecutfive.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * Handler bound to one CamActivity. Its default constructor ties it to the Looper of the creating
 * thread, and construction throws on a thread that has no Looper.
 */
class CamHandler extends Handler
{
  CamActivity owner;

  static {
    fixHelper.fixfunc(new int[]{9777, 9778});
  }

  CamHandler(CamActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public native void handleMessage(Message msg);
}
