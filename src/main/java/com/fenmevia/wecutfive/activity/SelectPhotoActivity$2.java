/*
 * View.OnClickListener bound to one SelectPhotoActivity. It handles taps in a native onClick after
 * a one-time fixHelper.fixfunc call.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

class SelectPhotoActivity$2
  implements View.OnClickListener
{
  SelectPhotoActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 6699, 6700 });
  }

  SelectPhotoActivity$2(SelectPhotoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(View view);
}
