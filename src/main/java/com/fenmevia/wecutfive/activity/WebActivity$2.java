/*
 * A Runnable that holds a WebActivity; its run method is native.
 */
package com.fenmevia.wecutfive.activity;

import com.ali.fixHelper;

class WebActivity$2
  implements Runnable
{
  WebActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 7291, 7292 });
  }

  WebActivity$2(WebActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void run();
}
