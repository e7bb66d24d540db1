package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener bound at construction to a single CamActivity, which its native onClick handler
 * then acts upon.
 */
class FlashClickListener
  implements View.OnClickListener
{
  CamActivity owner;

  static {
    fixHelper.fixfunc(new int[]{2847, 2848});
  }

  FlashClickListener(CamActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public native void onClick(View v);
}
