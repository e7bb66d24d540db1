/*
 * A click listener for VideoShareActivity, holding its activity and a native onClick.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

class VideoShareActivity$1
  implements View.OnClickListener
{
  VideoShareActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 6826, 6827 });
  }

  VideoShareActivity$1(VideoShareActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(View view);
}
