/*
 * A Runnable that holds a WebActivity; WebActivity$3$1 refers back to it through its parent field.
 */
package com.fenmevia.wecutfive.activity;

import com.ali.fixHelper;

class WebActivity$3
  implements Runnable
{
  WebActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 7478, 7479 });
  }

  WebActivity$3(WebActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void run();
}
