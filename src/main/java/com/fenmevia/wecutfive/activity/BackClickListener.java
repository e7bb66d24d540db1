/*
 * Click listener bound at construction to a single CutBgPhotoActivity, which its native onClick
 * handler then acts upon.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

class BackClickListener
  implements View.OnClickListener
{
  CutBgPhotoActivity owner;

  static {
    fixHelper.fixfunc(new int[]{4650, 4651});
  }

  BackClickListener(CutBgPhotoActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public native void onClick(View v);
}
