/*
 * Handler bound to the CutPasteActivity; its implicit no-argument super constructor ties it to the
 * Looper of the creating thread, where messages are dispatched to native handleMessage.
 */
package com.fenmevia.wecutfive.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class CutPasteActivity$8 extends Handler
{
  CutPasteActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 11045, 11046 });
  }

  CutPasteActivity$8(CutPasteActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @SuppressLint({"NewApi"})
  public native void handleMessage(Message msg);
}
