/*
 * A click listener for VideoActivity whose onClick is native and bound by fixHelper at class load.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

class VideoActivity$1
  implements View.OnClickListener
{
  VideoActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 6917, 6918 });
  }

  VideoActivity$1(VideoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(View view);
}
