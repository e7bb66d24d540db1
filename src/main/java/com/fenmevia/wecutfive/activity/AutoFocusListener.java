/*
 * Camera.AutoFocusCallback bound to one CamActivity; the camera calls onAutoFocus with the focus
 * result and the Camera that focused.
 */
package com.fenmevia.wecutfive.activity;

import android.hardware.Camera;

import com.ali.fixHelper;

class AutoFocusListener
  implements Camera.AutoFocusCallback
{
  CamActivity owner;

  static {
    fixHelper.fixfunc(new int[]{3152, 3153});
  }

  AutoFocusListener(CamActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public native void onAutoFocus(boolean success, Camera camera);
}
