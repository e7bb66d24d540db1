package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener bound at construction to a single CamActivity, which its native onClick handler
 * then acts upon.
 */
class ExitClickListener
  implements View.OnClickListener
{
  CamActivity owner;

  static {
    fixHelper.fixfunc(new int[]{3691, 3692});
  }

  ExitClickListener(CamActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public native void onClick(View v);
}
