/*
 * A second click listener for TieZhiActivity; it keeps its activity reference, and its native
 * onClick is bound in the static block.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

class TieZhiActivity$3
  implements View.OnClickListener
{
  TieZhiActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 7394, 7395 });
  }

  TieZhiActivity$3(TieZhiActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(View view);
}
