/*
 * A click listener that keeps the TieZhiActivity it was built with; its onClick is declared native
 * and bound when the class loads.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

class TieZhiActivity$1
  implements View.OnClickListener
{
  TieZhiActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 7465, 7466 });
  }

  TieZhiActivity$1(TieZhiActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(View view);
}
