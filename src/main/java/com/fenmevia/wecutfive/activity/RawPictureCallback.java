/*
 * Camera.PictureCallback bound to one CamActivity that receives uncompressed image data, which can
 * be null when the camera has no raw buffer available.
 */
package com.fenmevia.wecutfive.activity;

import android.hardware.Camera;

import com.ali.fixHelper;

class RawPictureCallback
  implements Camera.PictureCallback
{
  CamActivity owner;

  static {
    fixHelper.fixfunc(new int[]{3183, 3184});
  }

  RawPictureCallback(CamActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public native void onPictureTaken(byte[] data, Camera camera);
}
