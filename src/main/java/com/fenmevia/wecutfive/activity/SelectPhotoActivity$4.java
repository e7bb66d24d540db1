/*
 * Click listener keeping a reference to one SelectPhotoActivity. The onClick is native, and
 * fixHelper.fixfunc is invoked once when the class loads.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

class SelectPhotoActivity$4
  implements View.OnClickListener
{
  SelectPhotoActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 5482, 5483 });
  }

  SelectPhotoActivity$4(SelectPhotoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(View v);
}
