package com.fenmevia.wecutfive.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * A Handler that delivers messages to TieZhiActivity. Because it uses Handler's no-argument
 * constructor, it binds to the Looper of the thread that creates it.
 */
class TieZhiActivity$7 extends Handler
{
  TieZhiActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 7205, 7206 });
  }

  /**
   * Must run on a thread that has a Looper, such as the UI thread; otherwise the implicit Handler
   * constructor throws.
   */
  TieZhiActivity$7(TieZhiActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @SuppressLint({"NewApi"})
  public native void handleMessage(Message msg);
}
