/*
 * A Handler for VideoActivity that binds to the Looper of the thread that creates it.
 */
package com.fenmevia.wecutfive.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class VideoActivity$3 extends Handler
{
  VideoActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 6954, 6955 });
  }

  VideoActivity$3(VideoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void handleMessage(Message msg);
}
