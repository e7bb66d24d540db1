/*
 * Handler bound to one CutBgPhotoActivity. Messages run on the Looper of the thread that created
 * it, and lint's minimum-API check is suppressed in handleMessage.
 */
package com.fenmevia.wecutfive.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class PhotoHandler extends Handler
{
  CutBgPhotoActivity owner;

  static {
    fixHelper.fixfunc(new int[]{4867, 4868});
  }

  PhotoHandler(CutBgPhotoActivity owner)
  {
    this.owner = owner;
  }

  @Override
  @SuppressLint({"NewApi"})
  public native void handleMessage(Message msg);
}
