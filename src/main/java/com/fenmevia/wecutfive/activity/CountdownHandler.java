/*
 * Handler bound to one AdActivity. The default Handler constructor delivers its messages on the
 * creating thread's Looper and throws if that thread has none.
 */
package com.fenmevia.wecutfive.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class CountdownHandler extends Handler
{
  AdActivity owner;

  static {
    fixHelper.fixfunc(new int[]{6560, 6561});
  }

  CountdownHandler(AdActivity owner)
  {
    this.owner = owner;
  }

  @Override
  @SuppressLint({"NewApi"})
  public native void handleMessage(Message msg);
}
