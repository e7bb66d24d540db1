package com.fenmevia.wecutfive.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener bound to one CamActivity. Its onClick suppresses lint's minimum-API check, so it
 * may call newer platform APIs.
 */
class GalleryClickListener
  implements View.OnClickListener
{
  CamActivity owner;

  static {
    fixHelper.fixfunc(new int[]{3478, 3479});
  }

  GalleryClickListener(CamActivity owner)
  {
    this.owner = owner;
  }

  @Override
  @SuppressLint({"NewApi"})
  public native void onClick(View v);
}
