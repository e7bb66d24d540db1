/*
 * Click listener bound at construction to a single CamActivity, which its native onClick handler
 * then acts upon.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

class CaptureClickListener
  implements View.OnClickListener
{
  CamActivity owner;

  static {
    fixHelper.fixfunc(new int[]{3385, 3386});
  }

  CaptureClickListener(CamActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public native void onClick(View v);
}
