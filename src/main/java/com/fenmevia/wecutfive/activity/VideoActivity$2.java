/*
 * Another click listener for VideoActivity, with the same structure: an activity reference and a
 * native onClick.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

class VideoActivity$2
  implements View.OnClickListener
{
  VideoActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 6882, 6883 });
  }

  VideoActivity$2(VideoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(View view);
}
