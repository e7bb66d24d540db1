/*
 * Image-loading listener bound to one CutBgPhotoActivity. It overrides only onLoadingComplete, so
 * the other loading callbacks keep SimpleImageLoadingListener's empty defaults. On success it
 * receives the image URI, the target view and the decoded bitmap.
 */
package com.fenmevia.wecutfive.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PhotoLoadingListener extends SimpleImageLoadingListener
{
  CutBgPhotoActivity owner;

  static {
    fixHelper.fixfunc(new int[]{4892, 4893});
  }

  PhotoLoadingListener(CutBgPhotoActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public native void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);
}
