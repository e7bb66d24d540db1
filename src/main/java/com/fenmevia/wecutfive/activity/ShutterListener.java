/*
 * Camera.ShutterCallback bound to one CamActivity; the camera calls onShutter at the moment of
 * capture, before any picture data arrives.
 */
package com.fenmevia.wecutfive.activity;

import android.hardware.Camera;

import com.ali.fixHelper;

class ShutterListener
  implements Camera.ShutterCallback
{
  CamActivity owner;

  static {
    fixHelper.fixfunc(new int[]{9670, 9671});
  }

  ShutterListener(CamActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public native void onShutter();
}
