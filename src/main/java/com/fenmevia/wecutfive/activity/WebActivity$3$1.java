/*
 * A Runnable nested inside WebActivity$3. It reaches the activity only through its parent
 * Runnable.
 */
package com.fenmevia.wecutfive.activity;

import com.ali.fixHelper;

class WebActivity$3$1
  implements Runnable
{
  WebActivity$3 parent;

  static
  {
    fixHelper.fixfunc(new int[] { 7386, 7387 });
  }

  WebActivity$3$1(WebActivity$3 parent)
  {
    this.parent = parent;
  }

  @Override
  public native void run();
}
