/*
 * Camera.PictureCallback bound to one CamActivity; the camera delivers the JPEG-encoded bytes of
 * the captured image, which can be null if no JPEG was produced.
 */
package com.fenmevia.wecutfive.activity;

import android.hardware.Camera;

import com.ali.fixHelper;

class JpegPictureCallback
  implements Camera.PictureCallback
{
  CamActivity owner;

  static {
    fixHelper.fixfunc(new int[]{3307, 3308});
  }

  JpegPictureCallback(CamActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public native void onPictureTaken(byte[] data, Camera camera);
}
