/*
 * Image loading listener that holds the ChangeReceiver which created it, not the activity. When
 * loading completes, the native onLoadingComplete receives the image URI, the View and the loaded
 * Bitmap, and reaches the activity only through that receiver.
 */
package com.fenmevia.wecutfive.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class CutPasteActivity$ChangeReceiver$1 extends SimpleImageLoadingListener
{
  CutPasteActivity.ChangeReceiver receiver;

  static
  {
    fixHelper.fixfunc(new int[] { 2069, 2070 });
  }

  CutPasteActivity$ChangeReceiver$1(CutPasteActivity.ChangeReceiver receiver)
  {
    this.receiver = receiver;
  }

  @Override
  public native void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);
}
