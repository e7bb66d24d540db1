/*
 * Image loading listener that captures the CutPasteActivity plus two path strings at construction.
 * When a load finishes, the native onLoadingComplete gets the image URI, the target View and the
 * decoded Bitmap, with both stored paths still available to it.
 */
package com.fenmevia.wecutfive.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class CutPasteActivity$7 extends SimpleImageLoadingListener
{
  String firstPath;
  String secondPath;
  CutPasteActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 11043, 11044 });
  }

  CutPasteActivity$7(CutPasteActivity activity, String firstPath, String secondPath)
  {
    this.activity = activity;
    this.firstPath = firstPath;
    this.secondPath = secondPath;
  }

  @Override
  public native void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);
}
