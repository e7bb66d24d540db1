/*
 * A second click listener for VideoShareActivity, bound the same way at class load.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

class VideoShareActivity$2
  implements View.OnClickListener
{
  VideoShareActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 6924, 6925 });
  }

  VideoShareActivity$2(VideoShareActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(View view);
}
