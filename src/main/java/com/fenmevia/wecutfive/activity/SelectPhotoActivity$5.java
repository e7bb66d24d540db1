/*
 * View.OnClickListener for the SelectPhotoActivity given to its constructor. Clicks go to a native
 * onClick, and the static block runs fixHelper.fixfunc once.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

class SelectPhotoActivity$5
  implements View.OnClickListener
{
  SelectPhotoActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 5328, 5329 });
  }

  SelectPhotoActivity$5(SelectPhotoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(View view);
}
