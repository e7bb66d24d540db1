package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener bound to the activity passed in; static setup runs before construction.
 */
class SelectVideoActivity$2
  implements View.OnClickListener
{
  SelectVideoActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 6325, 6326 });
  }

  SelectVideoActivity$2(SelectVideoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(View view);
}
