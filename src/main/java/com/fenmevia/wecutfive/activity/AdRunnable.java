/*
 * A Runnable that is bound to one AdActivity at construction; each time it runs, its native run
 * method works on that owner.
 */
package com.fenmevia.wecutfive.activity;

import com.ali.fixHelper;

class AdRunnable
  implements Runnable
{
  AdActivity owner;

  static {
    fixHelper.fixfunc(new int[]{6515, 6516});
  }

  AdRunnable(AdActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public native void run();
}
