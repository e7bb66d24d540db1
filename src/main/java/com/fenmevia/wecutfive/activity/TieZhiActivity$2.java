/*
 * A global-layout listener tied to one TieZhiActivity; the view tree calls onGlobalLayout on every
 * layout pass until the listener is removed.
 */
package com.fenmevia.wecutfive.activity;

import android.view.ViewTreeObserver;

import com.ali.fixHelper;

class TieZhiActivity$2
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  TieZhiActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 7403, 7404 });
  }

  TieZhiActivity$2(TieZhiActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onGlobalLayout();
}
