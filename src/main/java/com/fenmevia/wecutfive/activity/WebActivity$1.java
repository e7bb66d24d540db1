/*
 * A click listener for WebActivity, with a native onClick bound at class load.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

class WebActivity$1
  implements View.OnClickListener
{
  WebActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 7201, 7202 });
  }

  WebActivity$1(WebActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(View view);
}
