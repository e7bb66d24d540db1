package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener holding the given activity; its static block finishes before any instance exists.
 */
class SelectVideoActivity$1
  implements View.OnClickListener
{
  SelectVideoActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 6959, 6960 });
  }

  SelectVideoActivity$1(SelectVideoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(View view);
}
