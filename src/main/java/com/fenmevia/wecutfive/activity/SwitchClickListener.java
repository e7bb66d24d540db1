/*
 * Click listener bound at construction to a single CamActivity, which its native onClick handler
 * then acts upon.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

class SwitchClickListener
  implements View.OnClickListener
{
  CamActivity owner;

  static {
    fixHelper.fixfunc(new int[]{2973, 2974});
  }

  SwitchClickListener(CamActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public native void onClick(View v);
}
