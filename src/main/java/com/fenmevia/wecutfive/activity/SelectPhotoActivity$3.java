/*
 * Stores one SelectPhotoActivity at construction and answers clicks through a native onClick. The
 * class initializer calls fixHelper.fixfunc once.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

class SelectPhotoActivity$3
  implements View.OnClickListener
{
  SelectPhotoActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 5414, 5415 });
  }

  SelectPhotoActivity$3(SelectPhotoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(View v);
}
