/*
 * Click listener for a View; its constructor stores the CutPasteActivity, and the native onClick
 * is what runs per click.
 */
package com.fenmevia.wecutfive.activity;

import android.view.View;

import com.ali.fixHelper;

class CutPasteActivity$13
  implements View.OnClickListener
{
  CutPasteActivity activity;

  static
  {
    fixHelper.fixfunc(new int[] { 5295, 5296 });
  }

  CutPasteActivity$13(CutPasteActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public native void onClick(View view);
}
